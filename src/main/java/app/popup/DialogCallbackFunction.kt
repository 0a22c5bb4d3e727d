/*
 * Serves as a one-argument callback for a DailyLimitSheet, and kind picks the behaviour. With kind
 * 0 it takes a measured View, expands the sheet's bottom-sheet container and sets the peek height
 * to that view's height. With any other kind it takes a Boolean ad-watch result. On true it saves
 * the remaining watch-ads count, shows a success snack with the configured counter and closes the
 * sheet. On false it shows a warning snack and leaves the sheet open.
 */
package app.popup

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.R
import app.billing.RemoteConfigManager
import app.analytics.AnalyticsEvent
import app.lazyview.SnackConfig
import app.lazyview.SnackMessage
import app.lazyview.ToastStyle

class DialogCallbackFunction(
    private val kind: Int,
    private val fragment: DailyLimitSheet
) : Function1<Any?, kotlin.Unit> {
     override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // p1 must be a View here, otherwise the cast throws ClassCastException.
                val measuredView = p1 as View
                val bottomSheetDialog: Dialog? = fragment.dialog
                // The dialog is null when the sheet is not showing, and then nothing happens.
                if (bottomSheetDialog != null) {
                    val bottomSheet: FrameLayout? =
                        bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> =
                            BottomSheetBehavior.from(bottomSheet)
                        // The peek height matches the content. For example, a 600 px measured view
                        // gives a 600 px peek, so collapsing never cuts it off.
                        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        bottomSheetBehavior.peekHeight = measuredView.measuredHeight
                    }
                }
            }
            else -> {
                // p1 must be a non-null Boolean, or the cast throws.
                if (p1 as Boolean) {
                    fragment.viewModel.saveRemainWatchAds(fragment.service)
                    // The earned count comes from the remote daily-limit config for the same
                    // service that was just saved.
                    val message = fragment.getString(
                        ixvelio.app.remove.R.string.daily_limit_earned_saves,
                        RemoteConfigManager.getDailyLimitUsageConfig().getCounter(fragment.service)
                    )
                    SnackMessage.show(SnackMessage(SnackConfig().apply {
                        action = ToastStyle.SUCCESS
                        iconRes = ixvelio.app.remove.R.drawable.ic_check_green_circle
                        this.message = message
                        // Both branches pass the same three event names for launch, auto-dismiss
                        // and tap-close.
                        normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }), fragment.requireActivity())
                    // Allowing state loss means the dismissal does not throw if the activity has
                    // already saved its state.
                    fragment.dismissAllowingStateLoss()
                } else {
                    SnackMessage.show(SnackMessage(SnackConfig().apply {
                        action = ToastStyle.WARNING
                        this.message = fragment.getString(ixvelio.app.remove.R.string.toast_not_watch_ads)
                        iconRes = ixvelio.app.remove.R.drawable.ic_warning
                        normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }), fragment.requireActivity())
                }
            }
        }
    }
}
