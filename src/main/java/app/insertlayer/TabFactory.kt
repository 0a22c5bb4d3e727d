/*
 * Produces the fragment's lazily created values by a fixed kind number. Kind 0 gives a pager
 * adapter over the owner's tabs, 1 half the owner's screen height, and 2 the full display height
 * in pixels. Any other kind gives a tab controller that reports to a DispatchingLambda with code
 * 28.
 */
package app.insertlayer

import androidx.fragment.app.FragmentActivity
import app.callbacks.DispatchingLambda
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.TabEpoxyController

// Lazily created values of the fragment; kind selects which one.
class TabFactory(
  private val owner: InsertNewLayerBottomSheetFragment,
  private val kind: Int
) : () -> Any {

  override fun invoke(): Any =
    when (kind) {
      0 -> InsertLayerPagerAdapter(owner.context as FragmentActivity, owner.tabs)
      1 -> heightValue()
      2 -> heightValue()
      else -> createTabController()
    }


  fun createTabController(): TabEpoxyController {
    val epoxyController = TabEpoxyController().apply {
      setItems(owner.tabs)
      setCallback(DispatchingLambda(owner, 28))
    }
    return epoxyController
  }


  fun heightValue(): Int = when (kind) {
    // This is integer division, so a screenHeight of 1921 gives 960.
    1 -> owner.screenHeight / 2
    else -> owner.resources.displayMetrics.heightPixels
  }


}
