/*
 * Builds one grid cell per shape, with a thumbnail and a pro marker, and reports each click with
 * the shape and its index.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection

import com.android.billingclient.api.b_2
import melvovan.insertlayer.CollectionItemModel_
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic.BaseListEpoxyController

class CollectionEpoxyController : BaseListEpoxyController<ImageGraphicShape>() {

    override fun buildModels() {
        // Each cell spans totalSpanCount / spanCount columns. For example, 6 total spans with
        // spanCount 3 gives 2 spans per cell, or three cells per row.
        items.forEachIndexed { index, shape ->
            CollectionItemModel_()
                .id(shape.toString())
                .url(shape.thumbnailPath)
                .requirePro(b_2.e0(shape.requiredPro))
                .clickListener { _, _, _, _ -> callback?.invoke(shape, index) }
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
                .addTo(this)
        }
    }
}
