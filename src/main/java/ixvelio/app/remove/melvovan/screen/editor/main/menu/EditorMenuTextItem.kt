/*
 * A text layer as the layer menu sees it. It is an immutable LayerItem whose title is the current
 * text of its TextItem. Transform, lock, visibility, shadow, outline and adjusts default to an
 * untransformed, unlocked, visible layer with no effects. @Keep keeps the class and its members
 * from being removed or renamed by code shrinking.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import androidx.annotation.Keep
import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.common.TextItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuTextItem(
    override val layerId: Int,
    val textItem: TextItem,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    override val adjusts: List<LayerAdjust> = listOf(),
) : LayerItem {
    override val title: String
        get() = textItem.text

    /**
     * Text layers always report that they were never replaced and cannot be replaced.
     */
    override val wasReplaced: Boolean
        get() = false
    override val isReplaceable: Boolean
        get() = false
    /**
     * This defers to the LayerItem interface's default implementation instead of fixing a value
     * here.
     */
    override val isSample: Boolean
        get() = super.isSample
}
