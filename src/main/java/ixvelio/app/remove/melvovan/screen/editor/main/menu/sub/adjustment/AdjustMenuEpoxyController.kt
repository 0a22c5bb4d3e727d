/*
 * Builds one selectable menu row per adjustment item and reports taps. Assigning items,
 * selectedItem or callbacks requests a model rebuild. A tap stores the tapped item as selected,
 * which rebuilds the rows with the new highlight, and then hands the item to callbacks.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.content.Context
import android.view.View
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider as FilterItem

class AdjustMenuEpoxyController(val context: Context) : EpoxyController() {

    // Every change of the delegated properties rebuilds the menu models
    var items: List<FilterItem> by Delegates.observable(com.bumptech.glide.c_2.F()) { _, _, _ -> requestModelBuild() }
        private set
    var selectedItem: FilterItem? by Delegates.observable<FilterItem?>(null) { _, _, _ -> requestModelBuild() }
    var callbacks: ((FilterItem) -> Unit)? by Delegates.observable<((FilterItem) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            val icon = item.groupId
            val value = context.getString(item.kind)
            val clickListener = { view: View -> handleItemClick(item, view) }

            adjustItemView {
                // The label is the model id, so labels should be unique among items to keep rows
                // stable across rebuilds.
                id(item.label)
                icon(icon)
                title(value)
                itemSelected(selectedItem == item)
                this.clickListener(clickListener)
            }
        }
    }

    private fun handleItemClick(item: FilterItem, view: View) {
        // This is assigned before invoking callbacks, so the highlight rebuild is requested before
        // the listener reacts to the same item.
        selectedItem = item
        callbacks?.invoke(item)
    }
}
