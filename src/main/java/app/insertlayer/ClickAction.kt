/*
 * Dispatches the fragment's callbacks on a fixed kind number. Kinds 0 to 3 treat the argument as a
 * clicked View and go through onClick: 0 expands the bottom sheet, 1 and 2 dismiss it, and 3 emits
 * Unit on the view model's action channel. Kind 4 sends a Parcelable result and then dismisses, 5
 * toggles loading, and any other kind relays out the owner.
 */
package app.insertlayer

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

// Callbacks of the fragment's views and observers; kind selects the action.
class ClickAction(
  private val owner: InsertNewLayerBottomSheetFragment,
  private val kind: Int
) : (Any?) -> Unit {

  override fun invoke(argument: Any?) {
    when (kind) {
      0 -> onClick(argument as View)
      1 -> onClick(argument as View)
      2 -> onClick(argument as View)
      3 -> onClick(argument as View)
      4 -> {
        owner.sendResult(argument as Parcelable)
        owner.dismiss()
      }
      5 -> owner.showLoading(argument as Boolean)
      else -> {
        argument as String
        InsertNewLayerBottomSheetFragment.updateLayout(owner)
      }
    }
  }


  fun onClick(view: View) {
    when (kind) {
      // The cast throws if the owner's dialog is null or is not a BottomSheetDialog.
      0 -> {
        (owner.dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        Bundle()
      }
      1 -> {
        owner.dismiss()
        Bundle()
      }
      2 -> {
        owner.dismiss()
        Bundle()
      }
      else -> {
        owner.viewModel.actionChannel.tryEmit(Unit)
        Bundle()
      }
    }
  }


}
