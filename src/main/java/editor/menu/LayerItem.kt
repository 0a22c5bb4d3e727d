package editor.menu

import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * A layer of the layer editor: image, text or background item.
 */
interface LayerItem {
    val layerId: Int
    val title: String
    val transformInfo: LayerTransformInfo
    val isLocked: Boolean
    val isShow: Boolean
    val shadow: LayerShadow
    val outline: LayerOutline
    val adjusts: List<LayerAdjust>
    val isReplaceable: Boolean
    val wasReplaced: Boolean

    /**
     * A sample layer is one that can be replaced and has not been replaced yet.
     */
    val isSample: Boolean
        get() = isReplaceable && !wasReplaced
}
