/*
 * Turns a list of text styles into one grid cell per style. Reassigning either the list or the
 * click callback rebuilds the grid, and a click on a cell passes that cell's style to the
 * callback.
 */
package ixvelio.app.remove.screen.photoeditor.text.pager

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.customview.layer.editor.TextStyleBuilder
import kotlin.properties.Delegates

class TextItemEpoxyController : EpoxyController() {

    var items: List<TextStyleBuilder> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }
    var callbacks: ((TextStyleBuilder) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { item ->
            TextItemViewModel_()
                .id(item.id)
                .item(item)
                .clickListener { _, _, _, _ ->
                    callbacks?.invoke(item)
                }
                .spanSizeOverride(computeSpan)
                .addTo(this)
        }
    }

    companion object {

        /**
         * Each cell spans a fifth of the grid's span count. With 5 spans, each cell takes one
         * column and five fill a row; integer division gives 0 for span counts under 5.
         */
        private val computeSpan = { totalSpanCount: Int, _: Int, _: Int -> totalSpanCount / 5 }
    }
}
