/*
 * Wraps a receiver and an integer kind as a callback that hides the limited deal, opens settings
 * with an analytics event, or drops the head of the popup queue.
 */
package app.home.popup

import android.content.Intent
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.screen.setting.SettingActivity

class PopupActions(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dispatch()
    }

    // kind 0: clearLimitedDeal, 1: openSettingScreen, otherwise: dismissCurrentPopup
    fun dispatch() {
        // The receiver is cast per kind: PopupViewModel for 0 and the fallback, HomepageNavigator
        // for 1; a mismatch throws ClassCastException.
        when (this.kind) {
            0 -> {
                val stateFlow = (this.receiver as PopupViewModel).uiState
                // Retry until the swap lands, rebuilding the copy from the latest state each time.
                while (true) {
                    val expect = stateFlow.value
                    val update = expect.copy(showLimitedDeal = false)
                    if (stateFlow.compareAndSet(expect, update)) break
                }
            }
            1 -> {
                val navigator = this.receiver as HomepageNavigator
                val activity = navigator.activity
                val intent = Intent(activity, SettingActivity::class.java)
                activity.startActivity(intent)
                val bundle = Bundle()
                Firebase.analytics.logEvent("HOMEPAGE_CLICK_SETTING", bundle)
            }
            else -> {
                val queueHolder = (this.receiver as PopupViewModel).popupQueue
                // The queue is trimmed once from a snapshot, for example [A, B] becomes [B]; the
                // loop below retries only the swap with this list.
                val queue = queueHolder.value.popups.toMutableList()
                if (queue.isNotEmpty()) {
                    queue.removeAt(0)
                }
                while (true) {
                    val expect = queueHolder.value
                    val update = PopupUiState(queue)
                    if (queueHolder.compareAndSet(expect, update)) break
                }
            }
        }
    }
}
