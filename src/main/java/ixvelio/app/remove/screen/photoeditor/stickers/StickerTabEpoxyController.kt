/*
 * Builds one model per sticker tab and highlights the tab equal to selectedItem. Setting items,
 * callbacks or selectedItem requests a rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.stickers

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class StickerTabEpoxyController : EpoxyController() {

    var items: List<StickerTab> by Delegates.observable<List<StickerTab>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: ((StickerTab, Int) -> Unit)? by Delegates.observable<((StickerTab, Int) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: StickerTab? by Delegates.observable<StickerTab?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { tab ->
            val model = StickerTabItemModel()
            model.id(tab.toString())
            model.item(tab)
            model.itemSelected(selectedItem == tab)
            // A tap sets selectedItem first, which triggers a rebuild, and then reports the tab
            // and its adapter position. Re-tapping the selected tab still invokes callbacks.
            model.clickListener { _, _, _, position ->
                selectedItem = tab
                callbacks?.invoke(tab, position)
            }
            add(model)
        }
    }
}
