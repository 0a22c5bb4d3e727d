/*
 * Epoxy controller for a cloth list that starts with a "none" row followed by one row per
 * ClothItem. Every tap goes through onItemSelected, which toggles the selection and reports the
 * tapped item and its index to the inherited callback. A null selectedItem is what highlights the
 * none row.
 */
package ixvelio.app.remove.norvitra.screen.editor.cloth

import clothitem.clothItem
import clothitem.noneItem
import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class ClothController() : BaseListEpoxyController<ClothItem>() {

    private fun onItemSelected(item: ClothItem, position: Int) {
        // A second tap on the selected item sets selectedItem to null, so the none row lights up,
        // while callback still receives the tapped item.
        selectedItem = item.takeIf { it != selectedItem }
        callback?.invoke(item, position)
    }

    companion object {
        /** Click entry of ui.detectedobjects.ItemClickListener: selects item as a tap on it would. */
        @JvmStatic
        fun onClothItemClick(controller: ClothController, item: ClothItem, position: Int, view: android.view.View?) {
            controller.onItemSelected(item, position)
        }
    }

    override fun buildModels() {
        noneItem {
            id("none_item")
            itemSelected(selectedItem == null)
            clickListener {
                // NONE is reported with position -1 because it is not part of items.
                onItemSelected(ClothItem.NONE, -1)
            }
        }

        items.forEachIndexed { index, item ->
            clothItem {
                id(item.toString())
                item(item)
                itemSelected(selectedItem == item)
                clickListener {
                    onItemSelected(item, index)
                }
            }
        }
    }
}
