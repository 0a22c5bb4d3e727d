package app.restyle2

import analytics.AnalyticsHolder
import android.os.Bundle
import bundles.BundleUtils

/**
 * Logs the cancel choice on the back popup; closing the popup is left to the caller.
 */
internal object CancelClickLogger : () -> Unit {
    override fun invoke() {
        val params: Bundle = BundleUtils.stringBundle("session_id", "")
        val analytics = AnalyticsHolder.getInstance()
        analytics.tracker.zzy("POPUP_BACK_CLICK_CANCEL", params)
    }
}
