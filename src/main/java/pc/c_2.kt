package pc

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * R8-merged group of the app's bottom-sheet callbacks; [kind] selects which one runs.
 * - 1: PhotoGuideBottomSheet's dialog: dismisses the dialog once the sheet is dragged down to
 *   the collapsed state, so the sheet that opens expanded never rests at its peek height.
 * - 2: SaveOptionsSheet's dialog: the same.
 * Other kinds have no caller and do nothing.
 */
class c_2(private val target: Any, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            1, 2 -> {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    (target as BottomSheetDialog).dismiss()
                }
            }
            else -> {}
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
