package app.passport.editor

import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.screen.base.NorviTraLayerTransformInfo

/**
 * What the passport editor renders: an optional backdrop, the profile photo's transform, and an
 * optional cloth with its transform.
 */
data class ClothRequest(
    val background: ClothItem?,
    val profileTransformInfo: NorviTraLayerTransformInfo,
    val cloth: ClothItem?,
    val clothTransformInfo: NorviTraLayerTransformInfo,
) {
    /** The backdrop, as the editor's save click (PassportEditorActions) names it. */
    val backdrop: ClothItem? get() = background
}
