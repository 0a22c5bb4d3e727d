/*
 * Click callback that, by kind, hides the popup (0) or shows it (any other value) through a shared
 * Compose visibility state, and logs the matching analytics event.
 */
package app.home.popup

import android.os.Bundle
import androidx.compose.runtime.MutableState
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import homescreen.HomeNavigator

class PopupButtonClick(
    private val host: HomeNavigator,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Writing the MutableState triggers recomposition of the composables that read it.
                this.visibleState.value = false
                val bundle = Bundle()
                Firebase.analytics.logEvent("POPUP_SERVICE_SELECTOR_CLICK_CLOSE", bundle)
            }
            else -> {
                this.visibleState.value = true
                val bundle2 = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_BUTTON_CTA", bundle2)
            }
        }
    }
}
