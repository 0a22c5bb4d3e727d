/*
 * Builds one model per tool and marks the tool equal to selectedItem. Any change to items,
 * selectedItem or callbacks requests a rebuild.
 */
package ixvelio.app.remove.screen.photoeditor.navigation

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class EditorNavigationEpoxyController : EpoxyController() {

    var items: List<EditorTool> by Delegates.observable<List<EditorTool>>(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: EditorTool? by Delegates.observable<EditorTool?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: ((EditorTool) -> Unit)? by Delegates.observable<((EditorTool) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        items.forEach { tool ->
            val model = EditorNavigationItemViewModel()
            // Taking the id from tool.id keeps each model's identity stable across rebuilds, so a
            // selection change updates rows in place.
            model.id(tool.id)
            model.item(tool)
            model.itemSelected(tool == selectedItem)
            model.clickListener { view ->
                if (selectedItem == tool) {
                    return@clickListener
                }
                callbacks?.invoke(tool)
            }
            add(model)
        }
    }
}
