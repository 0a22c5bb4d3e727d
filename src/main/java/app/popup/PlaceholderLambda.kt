package app.popup

import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * DailyLimitSheet's pre-draw action (kind 0): opens the sheet fully, its peek height the measured
 * height of the content, as DialogCallbackFunction's kind 0 does.
 */
class PlaceholderLambda(private val sheet: DailyLimitSheet, private val kind: Int) : Runnable {
    override fun run() {
        val view = sheet.view ?: return
        // With no dialog or no sheet container, nothing happens.
        val bottomSheet = sheet.dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = view.measuredHeight
    }
}
