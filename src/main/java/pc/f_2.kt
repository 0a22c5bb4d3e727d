package pc

import android.view.View
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * R8's merged bottom-sheet callback of the app's sheets; kind 1 (the background-generation
 * confirm sheet) closes its dialog once the sheet is swiped away.
 */
class f_2(private val dialog: DialogFragment, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (kind == 1 && newState == BottomSheetBehavior.STATE_HIDDEN) dialog.dismissAllowingStateLoss()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
