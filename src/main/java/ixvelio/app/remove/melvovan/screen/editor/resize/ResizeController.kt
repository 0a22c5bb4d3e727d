/*
 * Builds the Epoxy models for the resize template picker. Assigning items, callback or
 * selectedTemplate each calls requestModelBuild, so any change redraws the list. A click first
 * stores the selected template and then passes it to the callback.
 */
package ixvelio.app.remove.melvovan.screen.editor.resize

import android.view.View
import com.airbnb.epoxy.EpoxyController
import extensions.ratio
import kotlin.math.max
import kotlin.properties.Delegates
import ixvelio.app.remove.melvovan.data.template.Template

class ResizeController : EpoxyController() {
    var items: List<Template> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var callback: ((Template) -> Unit)? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }
    var selectedTemplate: Template? by Delegates.observable(null) { _, _, _ -> requestModelBuild() }

    private fun onTemplateClick(item: Template, view: View) {
        selectedTemplate = item
        callback?.invoke(item)
    }

    override fun buildModels() {
        // This filtered list is used only to work out maxRatio; the loop below still draws every
        // item, the original included.
        val items = items
            .filterNot { it.id == "Template_Original_Id" }

        // Smallest ratio among the sized templates, clamped to at least 0.25
        val maxRatio = items.minByOrNull { it.ratio() }
            ?.let { template -> (max(template.ratio(), 0.25f) * 100).toInt() }
            ?.let { "${it}:100" }

        this.items.forEach { item ->
            resizeAspectItem {
                id(item.toString())
                item(item)
                gridCol("4.5")
                maxDimension(maxRatio)
                // Selection is decided by equals against the stored template.
                itemSelected(selectedTemplate == item)
                onClick { v -> onTemplateClick(item, v) }
            }
        }
    }
}
