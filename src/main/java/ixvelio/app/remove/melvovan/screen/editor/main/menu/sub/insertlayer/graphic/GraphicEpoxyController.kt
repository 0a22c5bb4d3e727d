/*
 * Builds one grid cell per graphic shape, keyed by its toString() and forwarding taps with the
 * shape and its position to callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import com.android.billingclient.api.b_2
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

class GraphicEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {
    override fun buildModels() {
        items.forEachIndexed { index, shape ->
            add(
                GraphicItemViewModel_().apply {
                    id(shape.toString())
                    url(shape.thumbnailPath)
                    requirePro(b_2.e0(shape.requiredPro))
                    clickListener { _, _, _, _ ->
                        callback?.invoke(shape, index)
                    }
                    // Example: with 3 total spans and spanCount 3, each cell takes 3 / 3 = 1 span.
                    spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                },
            )
        }
    }
}
