/*
 * Serves two roles, chosen by kind. Kind 0 takes the measured content View and expands the
 * dialog's bottom sheet to its height. Any other kind takes a Boolean: true saves the image
 * through the view model, and false shows a warning snack with the toast_not_watch_ads text and
 * three analytics events.
 */
package app.enhance

import app.analytics.AnalyticsEvent
import android.view.View
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ixvelio.app.remove.R
import app.lazyview.SnackConfig
import app.lazyview.SnackMessage
import app.lazyview.ToastStyle

class EnhancePopupSaveCallback(
    private val fragment: EnhancePopupDialog,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // The arg type must match the kind; a wrong type throws ClassCastException.
                val it = arg as View
                val bottomSheetDialog = fragment.dialog
                // When there is no dialog or no sheet view, nothing is changed.
                if (bottomSheetDialog != null) {
                    val bottomSheet =
                        bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        val behavior = BottomSheetBehavior.from(bottomSheet)
                        // 3 is BottomSheetBehavior.STATE_EXPANDED. A peekHeight equal to the
                        // content height keeps all the content visible even when collapsed.
                        behavior.state = 3
                        behavior.peekHeight = it.measuredHeight
                        behavior.skipCollapsed = false
                    }
                }
            }
            else -> {
                val isShown = arg as Boolean
                if (isShown) {
                    fragment.viewModel.saveImage()
                } else {
                    SnackMessage(SnackConfig().apply {
                        action = ToastStyle.WARNING
                        message = fragment.getString(R.string.toast_not_watch_ads)
                        iconRes = R.drawable.ic_warning
                        normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                        disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                        pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    }).show(fragment.requireActivity())
                }
            }
        }
    }
}
