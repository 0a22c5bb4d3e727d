/*
 * Turns the adjust item list into Epoxy rows, one per item, and marks as selected the row whose
 * item equals selectedItem. Each of the three observable properties schedules a model rebuild
 * whenever it is assigned. A row click first stores its item in selectedItem and then hands it to
 * callbacks.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class AdjustMenuEpoxyController(
    val context: Context
) : EpoxyController() {

    // Any change rebuilds the models.
    var items: List<AdjustItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    /**
     * buildModels compares items with ==, so AdjustItem equality decides which row is highlighted;
     * null highlights none.
     */
    var selectedItem: AdjustItem? by Delegates.observable<AdjustItem?>(null) { _, _, _ -> requestModelBuild() }
    var callbacks: ((AdjustItem) -> Unit)? by Delegates.observable<((AdjustItem) -> Unit)?>(null) { _, _, _ -> requestModelBuild() }

    override fun buildModels() {
        items.forEach { filter ->
            add(
                AdjustItemModel()
                    .icon(filter.iconRes)
                    .title(context.getString(filter.titleRes))
                    .itemSelected(selectedItem == filter)
                    .clickListener {
                        // Assigning here schedules the rebuild that moves the highlight before
                        // callbacks runs.
                        selectedItem = filter
                        callbacks?.invoke(filter)
                    }
                    .id(filter.id)
            )
        }
    }
}
