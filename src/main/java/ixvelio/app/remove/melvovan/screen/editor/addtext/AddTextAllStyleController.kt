/*
 * Builds one Epoxy cell per text style, each spanning a single grid column. A tap stores the
 * item's id in selectedId, which marks that cell selected, then hands the item to callbacks.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem

class AddTextAllStyleController : EpoxyController() {

    var items: List<TextItem> by AddTextAllStyleObserver(emptyList(), this, 0)
    var selectedId: String? by AddTextAllStyleObserver(null, this, 1)
    var callbacks: ((TextItem) -> Unit)? by AddTextAllStyleObserver(null, this, 2)

    override fun buildModels() {
        items.forEach { item ->
            addTextAllStyleItem {
                // Item ids serve both as Epoxy model ids and as selection keys, so they must be
                // unique in items.
                id(item.id)
                item(item)
                selected(item.id == selectedId)
                onClick { _ ->
                    selectedId = item.id
                    callbacks?.invoke(item)
                }

                spanSizeOverride { _, _, _ ->
                    1
                }
            }
        }
    }
}
