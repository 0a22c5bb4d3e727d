/*
 * Builds the Epoxy models for the background picker from one BackgroundGroup. A color group gives
 * a color-picker tile plus its colors, and a photo group gives an optional image-picker tile plus
 * its photos. Every item is preceded by an 8dp spacer, and clicks are forwarded to the Callbacks
 * the host sets.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates

class BackgroundSelectionController : EpoxyController() {

    /**
     * Each observable setter calls requestModelBuild on every assignment, even when the value is
     * unchanged.
     */
    var backgroundType: BackgroundGroup? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var selectedItemId: String? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    var callbacks: Callbacks? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    interface Callbacks {
        fun openImagePicker()
        fun openColorPicker()

        fun onColorSelected(colorType: ColorGroup, color: String)
        fun onPhotoSelected(photoType: PhotoGroup, photoUrl: String)
    }

    override fun buildModels() {
        // A null group or an unhandled group type builds no models, leaving the list empty.
        when (backgroundType) {
            is ColorGroup -> buildColorModels((backgroundType as ColorGroup))
            is PhotoGroup -> buildPhotoModels((backgroundType as PhotoGroup))
            else -> {}
        }
    }

    private fun buildPhotoModels(photoGroup: PhotoGroup) {
        // The picker tile appears only for groups marked localPhoto. With no photos yet it is the
        // large variant; otherwise it is the compact one ahead of the photos.
        if (photoGroup.localPhoto) {
            if (photoGroup.backgrounds.isEmpty()) {
                addPhotoItemLarge {
                    id("photo_picker_item_large")
                    clickListener {
                        callbacks?.openImagePicker()
                    }
                }
            } else {
                addPhotoPickerItem {
                    id("photo_picker_item")
                    clickListener {
                        callbacks?.openImagePicker()
                    }
                }
            }
        }

        // Each photo's url serves as its model id, its selection key and its click payload. A null
        // url becomes an empty string for display and for onPhotoSelected.
        photoGroup.backgrounds.forEach { backgroundItem ->
            space8dp {
                id("space_${backgroundItem.url}")
            }
            addPhotoItem {
                id(backgroundItem.url)
                itemSelected(selectedItemId == backgroundItem.url)
                photoUrl(backgroundItem.url ?: "")
                thumbnailUrl(backgroundItem.thumbnailUrl ?: "")
                photoType(photoGroup)
                clickListener { model, parentView, clickedView, position ->
                    callbacks?.onPhotoSelected(model.photoType(), model.photoUrl())
                }
            }
        }
    }

    private fun buildColorModels(colorGroup: ColorGroup) {
        // An empty color list returns early, so not even the color-picker tile is shown.
        if (colorGroup.colors.isEmpty()) return
        addColorPicker {
            id("color_picker_item")
            clickListener { view ->
                callbacks?.openColorPicker()
            }
        }
        colorGroup.colors.forEach {
            space8dp {
                id("space_$it")
            }
            addColorItem {
                id(it)
                colorType(colorGroup)
                itemSelected(it == selectedItemId)
                color(it)
                clickListener { model, parentView, clickedView, position ->
                    callbacks?.onColorSelected(model.colorType(), it)
                }
            }

        }
    }

    /**
     * Assumes a picker tile at position 0 and a spacer before every item, so item i sits at (i +
     * 1) * 2. For example, index 2 maps to 6. An id that is not found gives -1, which returns
     * null.
     */
    private fun getSelectedPosition(backgroundType: BackgroundGroup, selectedItemId: String?): Int? {
        val photoPickerCount = 2
        val index = when (backgroundType) {
            is ColorGroup -> {
                backgroundType.colors.indexOf(selectedItemId)
            }

            is PhotoGroup -> {
                backgroundType.backgrounds.indexOfFirst {
                    it.url == selectedItemId
                }
            }

            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        return index.takeIf { it != -1 }?.plus(1)?.times(photoPickerCount)
    }
}
