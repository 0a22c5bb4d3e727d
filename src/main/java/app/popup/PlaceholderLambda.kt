package app.popup

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * DailyLimitSheet's actions: kind 0 is its pre-draw action (opens the sheet fully, its peek height
 * the measured height of the content); any other kind takes the rewarded ad's result, as
 * DialogCallbackFunction's kinds do.
 */
class PlaceholderLambda(private val sheet: DailyLimitSheet, private val kind: Int) : Runnable, (Boolean) -> Unit {
    override fun run() {
        val view = sheet.view ?: return
        // With no dialog or no sheet container, nothing happens.
        val bottomSheet = sheet.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = view.measuredHeight
    }

    override fun invoke(watched: Boolean) {
        DialogCallbackFunction(kind, sheet).invoke(watched)
    }
}
