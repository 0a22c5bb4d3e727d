/*
 * Shows each colour string as a 40 dp swatch. Any change to callbacks, colors or selectedItem
 * requests a model rebuild. A click first marks that swatch as selected here, then hands the
 * colour to callbacks.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import views.snapeditColorItem
import kotlin.properties.Delegates

class ProfilePhotoColorEpoxyController : EpoxyController() {

    var callbacks: ((String) -> Unit)? by Delegates.observable<((String) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var colors: List<String> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: String? by Delegates.observable<String?>(null) { _, _, _ ->
        requestModelBuild()
    }

    private fun colorViews() {
        // With an empty list, no models are built.
        if (colors.isEmpty()) {
            return
        }
        colors.forEach { item ->
            snapeditColorItem {
                id(item)
                selected(item == selectedItem)
                color(item)
                size(40f)
                // Setting selectedItem triggers a rebuild, so the highlight moves before the owner
                // reacts to the callback.
                clickListener { _, _, _, _ ->
                    selectedItem = item
                    callbacks?.invoke(item)
                }
            }
        }
    }

    override fun buildModels() {
        colorViews()
    }
}
