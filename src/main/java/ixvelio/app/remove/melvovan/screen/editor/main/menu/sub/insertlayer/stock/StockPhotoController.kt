/*
 * Builds one Epoxy model per stock photo and sends a tapped photo to callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.data.editor.stock.StockPhotoItem

class StockPhotoController : EpoxyController() {

    /**
     * While this is null, taps on photos do nothing.
     */
    var callback: ((StockPhotoItem) -> Unit)? = null

    /**
     * Each assignment requests a model rebuild, even when the new list is the same.
     */
    var items: List<StockPhotoItem> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            val model = StockPhotoViewModel_()
            model.id(item.id)
            model.item(item)
            model.clickListener(OnModelClickListener { _, _, _, _ -> callback?.invoke(item) })
            // Width is totalSpanCount / spanCount by integer division: 4 over 3 gives 1.
            model.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
            add(model)
        }
    }
}
