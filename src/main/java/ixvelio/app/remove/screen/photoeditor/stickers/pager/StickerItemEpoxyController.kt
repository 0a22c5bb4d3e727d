/*
 * Builds one Epoxy model per sticker item. Assigning either items or callbacks, even the same
 * value again, requests a rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class StickerItemEpoxyController : EpoxyController() {

    var items: List<StickerItem> by Delegates.observable<List<StickerItem>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: ((StickerItem) -> Unit)? by Delegates.observable<((StickerItem) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        for (item in items) {
            add(
                StickerItemViewModel_().apply {
                    // The file name is the model id, so ids stay stable across rebuilds for
                    // diffing and must be unique within items.
                    id(item.fileName)
                    this.item(item)
                    // callbacks is read at click time, so the handler that is current then is the
                    // one invoked.
                    clickListener { _, _, _, _ ->
                        callbacks?.invoke(item)
                    }
                    // With 5 spans this gives 5 / 5 = 1 column per cell; with 10 spans each cell
                    // would take 2.
                    spanSizeOverride { totalSpanCount, _, _ ->
                        totalSpanCount / 5
                    }
                }
            )
        }
    }

}
