/*
 * Base for screens that show a category row above a grid holding the items of every category in
 * one list; tapping a category scrolls the grid to that category's items. Subclasses supply both
 * controllers and recycler views, and the final setupCallbacks calls initViews before wiring them.
 * A category tap clears scrollPending so the idle state ending the resulting scroll skips a
 * category rebuild; any other idle rebuilds the row.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.lifecycle.BaseFragment
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.Job
import model.BaseCategory
import model.BaseItem
import kotlin.math.abs

abstract class BaseGraphicFragment<Category : BaseCategory, Item : BaseItem> : BaseFragment() {
    var job: Job? = null
    /**
     * True except between a category tap and the next idle scroll state, including taps that
     * return without scrolling.
     */
    private var scrollPending = true
    abstract val categoryController: BaseListEpoxyController<Category>
    abstract val itemController: BaseListEpoxyController<Item>
    abstract val categoryRecyclerView: EpoxyRecyclerView
    abstract val itemRecyclerView: EpoxyRecyclerView

    abstract fun onItemSelected(item: Item)

    /** Hook for subclasses to set up their views before the lists are wired. */
    open fun initViews() {}

    /** Shows loaded categories in the category row. */
    fun submitCategories(categories: List<Category>) {
        categoryController.items = categories
    }

    final override fun setupCallbacks() {
        initViews()
        categoryController.callback = callback@{ category, indexImage ->
            scrollPending = false
            // The category controller calls back before updating selectedItem, so this is the
            // previous selection's position, or 0 when none is selected or it is no longer listed.
            val indexAfter =
                categoryController.selectedItem?.let { categoryController.items.indexOf(it) }
                    .takeIf { it != null && it >= 0 } ?: 0
            // Throws ClassCastException unless the subclass gives the item list a
            // GridLayoutManager.
            val manager = itemRecyclerView.layoutManager as GridLayoutManager
            val spanCount = manager.spanCount
            val indexBefore = itemController.items.indexOfLast { it.category == category.id }
            if (indexBefore < 0) {
                return@callback
            }
            val indexCategory = itemController.items.indexOfFirst { it.category == category.id }
            if (indexCategory < 0) {
                return@callback
            }
            // Middle of the category's items, one row up
            val index = ((indexCategory + indexBefore) / 2) - spanCount
            val diff = abs(indexImage - indexAfter)
            // Jumping more than one category, such as from position 0 to 3, moves instantly; an
            // adjacent tap scrolls smoothly.
            if (diff > 1) {
                itemRecyclerView.scrollToPosition(index)
            } else {
                itemRecyclerView.smoothScrollToPosition(index)
            }
        }
        categoryRecyclerView.apply {
            setItemSpacingDp(8)
            setController(categoryController)
        }
        itemController.callback = { item, _ ->
            onItemSelected(item)
        }
        itemRecyclerView.apply {
            setController(itemController)
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            if (scrollPending) {
                                categoryController.requestModelBuild()
                            }
                            scrollPending = true
                        }
                    }
                },
            )
        }
    }
}
