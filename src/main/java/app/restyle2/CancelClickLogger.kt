/*
 * Logs the POPUP_BACK_CLICK_CANCEL analytics event with a session_id parameter when invoked, and
 * does nothing else.
 */
package app.restyle2

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import android.os.Bundle

internal object CancelClickLogger : () -> Unit {
    override fun invoke() {
        val params: Bundle = e8.s_2.f("session_id", "")
        val analytics = Firebase.analytics
        analytics.logEvent("POPUP_BACK_CLICK_CANCEL", params)
    }
}
