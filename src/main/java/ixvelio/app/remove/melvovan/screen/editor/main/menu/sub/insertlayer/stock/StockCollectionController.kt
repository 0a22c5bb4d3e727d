/*
 * Builds one Epoxy model per stock collection and sends a clicked collection to callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.data.editor.stock.StockCollectionItem

class StockCollectionController : EpoxyController() {

    var callback: ((StockCollectionItem) -> Unit)? = null

    /**
     * Each assignment triggers a rebuild, even when the new list equals the old one.
     */
    var items: List<StockCollectionItem> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            val model = StockCollectionViewModel_()
            model.id(item.id)
            model.item(item)
            model.clickListener(OnModelClickListener { _, _, _, _ -> callback?.invoke(item) })
            // A cell spans totalSpanCount / spanCount, so 6 over 3 gives 2, with any remainder
            // dropped.
            model.spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount / spanCount }
            add(model)
        }
    }
}
