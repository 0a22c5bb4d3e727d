/*
 * Builds one selectable Epoxy model per text style and then a "see all" entry. Tapping a style
 * stores its id in selectedId, which marks it selected, and passes the item to callbacks; the last
 * entry calls seeAllCallback.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextController : EpoxyController() {

    var items: List<TextItem> by AddTextObserver(emptyList(), this, 0)
    var selectedId: String? by AddTextObserver(null, this, 1)
    var callbacks: ((TextItem) -> Unit)? by AddTextObserver(null, this, 2)
    var seeAllCallback: (() -> Unit)? by AddTextObserver(null, this, 3)

    override fun buildModels() {

        items.forEach { item ->
            addTextItem {
                id(item.id)
                item(item)
                selected(item.id == selectedId)
                onClick { _ ->
                    selectedId = item.id
                    callbacks?.invoke(item)
                }
            }
        }

        // Added after the loop, so it is always last, even when items is empty; no style may use
        // the id "item_more".
        addTextShowAll {
            id("item_more")
            onClick { _ ->
                seeAllCallback?.invoke()
            }
        }
    }
}
