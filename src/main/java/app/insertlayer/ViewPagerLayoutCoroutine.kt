package app.insertlayer

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.R

// Sizes the view pager and positions the tab view of the sheet.
class ViewPagerLayoutCoroutine(
  private val owner: InsertNewLayerBottomSheetFragment
) : suspend (CoroutineScope) -> Unit {

  /**
   * The scope is unused; the layout runs right away.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    layoutViewPager()
  }


  fun layoutViewPager() {
    // Height of the view pager is the screen height minus the top area
    val viewpager = owner.binding.viewpager
    viewpager.layoutParams =
      viewpager.layoutParams.apply {
        // For example, screen height 2000 and top height 200 give a pager 1800 tall.
        height = owner.screenHeight - owner.resources.getDimensionPixelSize(R.dimen.insert_replace_layer_top_height)
      }

    // Position the tab view
    owner.binding.tabContainer.y =
      (owner.peekHeight - owner.resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)).toFloat()

    // Add padding to prevent overlap with bottom tab view
    val bottomPadding = owner.peekHeight + owner.resources.getDimensionPixelSize(R.dimen.insert_replace_layer_bottom_height)
    // Padding covers the peek height plus the bottom area, so pager content can scroll clear of
    // the tab container.
    owner.binding.viewpager.setPadding(
      0,
      0,
      0,
      bottomPadding
    )
  }


}
