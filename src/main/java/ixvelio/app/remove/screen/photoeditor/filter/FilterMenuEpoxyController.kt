/*
 * Turns the list of filter items into Epoxy models and handles taps on them. Each item gets one
 * model, and an 8dp spacer sits between neighbours. A tap updates selectedItem and the item's
 * enabled flag, then tells callbacks whether the selection changed. The owner supplies items,
 * thumbnail uris matched by position, and the callback.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.net.Uri
import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.screen.removebg.editbackground.Space8dpModel_

class FilterMenuEpoxyController : EpoxyController() {
    var items: List<FilterItem> by FilterRebuildObserver(emptyList(), this, 0)

    var uris: List<Uri?>? by FilterRebuildObserver(null, this, 1)

    var selectedItem: FilterItem? by FilterRebuildObserver(null, this, 2)

    var callbacks: ((FilterItem, Boolean) -> Unit)? by FilterRebuildObserver(null, this, 3)

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            if (item.isEmpty) {
                filterNoneView(item)
            } else {
                filterView(item, index)
            }
            // Spacers go only between items, so 3 items get 2 spacers; each spacer id comes from
            // its item's id.
            if (index < items.size - 1) {
                Space8dpModel_().id("space_${item.id}").addTo(this)
            }
        }
    }

    private fun filterNoneView(item: FilterItem) {
        FilterItemNoneViewModel()
            .clickListener { _, _, _, _ -> onItemClick(item) }
            .id(item.id)
            .addTo(this)
    }

    private fun filterView(item: FilterItem, index: Int) {
        val isSelectedItem = item == selectedItem
        // The setting control shows only on the selected item, and only while that item has a
        // setting and is enabled.
        val shouldShowSetting = isSelectedItem && item.setting != null && item.enabled
        FilterItemViewModel()
            .item(item)
            .uri(getUri(index))
            .itemSelected(isSelectedItem)
            .shouldShowSetting(shouldShowSetting)
            .clickListener { _, _, _, _ -> onItemClick(item) }
            .id(item.id)
            .addTo(this)
    }

    private fun getUri(index: Int): Uri? {
        // uris may be null or shorter than items; any index past its end gets no thumbnail.
        if (index >= uris.orEmpty().size) {
            return null
        }
        return uris?.get(index)
    }

    private fun onItemClick(item: FilterItem) {
        val noneItemSelected = item == selectedItem
        // Tapping the already selected empty item does nothing: no toggle and no callback.
        if (noneItemSelected && item.isEmpty) {
            return
        }
        // Must run before selectedItem is reassigned, because toggleSetting compares against the
        // previous selection.
        toggleSetting(item)
        // False on a repeat tap of the selected item, so callbacks can tell a new choice from a
        // repeat.
        val isItemChange = item != selectedItem
        selectedItem = item
        callbacks?.invoke(item, isItemChange)
    }

    private fun toggleSetting(item: FilterItem) {
        if (selectedItem == item) {
            if (item.setting != null) {
                // A repeat tap flips enabled only for items with a setting; a newly chosen item is
                // always set enabled.
                item.enabled = !item.enabled
            }
        } else {
            item.enabled = true
        }
    }
}
