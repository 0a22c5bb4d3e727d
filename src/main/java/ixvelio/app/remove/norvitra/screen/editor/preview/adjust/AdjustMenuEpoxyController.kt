/*
 * Epoxy controller for the adjust menu. Setting items or selectedItem requests a rebuild. Each row
 * shows the item's icon and title and is highlighted when it equals selectedItem, and a tap
 * toggles the selection and reports the result, possibly null, to callback.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust

import android.content.Context
import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class AdjustMenuEpoxyController(
    val context: Context,
    private val callback: (FilterItem?) -> Unit
) : EpoxyController() {

    var items: List<FilterItem> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var selectedItem: FilterItem? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }


    private fun onItemClickListener(item: FilterItem?) {
        // Tapping the selected row gives null. A null argument always ends at null, so
        // clearCurrentSelected clears the selection and still calls callback.
        selectedItem = if (item == selectedItem) null else item
        callback.invoke(selectedItem)
    }

    override fun buildModels() {
        for (item in items) {
            // The title resource is resolved through context on every build.
            val nameRes = context.getString(item.property.titleRes)
            adjustItem {
                id(item.toString())
                icon(item.property.iconRes)
                title(nameRes)
                isSelected(selectedItem == item)
                onClickListener { onItemClickListener(item) }
            }
        }
    }

    fun clearCurrentSelected() {
        onItemClickListener(null)
    }
}
