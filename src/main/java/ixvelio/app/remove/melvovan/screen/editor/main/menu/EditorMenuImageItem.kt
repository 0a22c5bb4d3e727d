/*
 * Holds the data for one image layer in the editor menu as an immutable record that implements
 * LayerItem. Defaults describe a visible, unlocked layer with no shadow, outline, adjustments,
 * mask or auto-light image.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import androidx.annotation.Keep
import com.facebook.appevents.h_2
import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
data class EditorMenuImageItem(
    val uri: Uri,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline
        = LayerOutline.None,
    override val isReplaceable: Boolean = false,
    override val wasReplaced: Boolean = false,
    val isGraphic: Boolean = false,
    val color: String? = null,
    val isAutoLightOn: Boolean = false,
    val autoLightUri: Uri? = null,
    override val adjusts: List<LayerAdjust> = emptyList(),
    val isAutoMask: Boolean = false,
    val isShadow: Boolean = false,
    val isProcessed: Boolean = false,
    val maskUri: Uri? = null,
) : LayerItem {
    /**
     * Computed from the whole item on every read. It is declared in the body, not the constructor,
     * so equals, hashCode, toString and copy leave it out.
     */
    override val isSample get() = h_2.E(this)
}
