package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import ixvelio.app.remove.screen.picker.PermissionHelper

// kind: 0 = album list controller, 1 = image grid controller, otherwise the permission helper
class GalleryControllerFactory(
    val owner: GalleryFragment,
    val kind: Int,
) : Function0<Any> {
    /**
     * Each call builds a new instance; the listener must be a GalleryFragment for the casts in the
     * controllers.
     */
    override fun invoke(): Any = when (kind) {
        0 -> GalleryCategoryController(owner)
        1 -> GalleryImagePickerController(owner)
        else -> PermissionHelper(owner.requireActivity())
    }
}
