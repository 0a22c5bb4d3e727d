/*
 * Shows each frame ratio as a selectable item. Every change to callbacks, items or selectedItem
 * requests a model rebuild. A click records the selection here first and then passes the ratio to
 * callbacks.
 */
package ixvelio.app.remove.screen.profilephoto

import com.airbnb.epoxy.EpoxyController
import ixvelio.app.remove.data.ProfilePhotoConfig.ProfilePhotoRatio
import kotlin.properties.Delegates

class ProfilePhotoRatioEpoxyController : EpoxyController() {

    var callbacks: ((ProfilePhotoRatio) -> Unit)? by Delegates.observable<((ProfilePhotoRatio) -> Unit)?>(null) { _, _, _ ->
        requestModelBuild()
    }

    var items: List<ProfilePhotoRatio> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItem: ProfilePhotoRatio? by Delegates.observable<ProfilePhotoRatio?>(null) { _, _, _ ->
        requestModelBuild()
    }

    private fun colorViews() {
        // An empty list builds no models.
        if (items.isEmpty()) {
            return
        }
        items.forEach { item ->
            profilePhotoRatio {
                // The model id comes from the ratio's toString and the selection check uses
                // equals, so a new items list with an equal ratio keeps that item highlighted.
                id(item.toString())
                selected(item == selectedItem)
                item(item)
                // Because selectedItem is set before callbacks runs, the owner's applyRatio, which
                // reads the selection for alignment, sees the clicked ratio.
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
