/*
 * Epoxy controller for a list of backdrop ClothItem rows in which a tap always selects and never
 * toggles. Row taps and the static click entry both go through onItemSelected, which records the
 * item and passes item and index to the inherited callback. setDataAndAutoSelect stores new items
 * and preselects the first one.
 */
package ixvelio.app.remove.norvitra.screen.editor.backdrop

import backdropitem.backdropItem
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class BackdropController : BaseListEpoxyController<ClothItem>() {

    private fun onItemSelected(item: ClothItem, position: Int) {
        // Unlike ClothController, tapping the selected item again keeps it selected.
        selectedItem = item
        callback?.invoke(item, position)
    }

    companion object {
        /** Click entry of ui.detectedobjects.ItemClickListener: selects item as a tap on it would. */
        @JvmStatic
        fun onItemClick(controller: BackdropController, item: ClothItem, position: Int, view: android.view.View?) {
            controller.onItemSelected(item, position)
        }
    }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            backdropItem {
                id(item.toString())
                item(item)
                itemSelected(selectedItem == item)
                clickListener {
                    onItemSelected(item, index)
                }
            }
        }
    }

    fun setDataAndAutoSelect(items: List<ClothItem>) {
        this.items = items
        // On an empty list nothing is selected and callback is not called; otherwise the first
        // item is reported as position 0.
        items.firstOrNull()?.let {
            selectedItem = it
            callback?.invoke(it, 0)
        }
    }
}
