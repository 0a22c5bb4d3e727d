/*
 * Immutable, parcelable description of a background layer, with an optional color string, an
 * optional image Uri, an optional generation style id and the shared layer fields such as
 * transform, lock, visibility, shadow and outline. It fills the LayerItem contract with fixed
 * values for features a background lacks. It writes itself to a Parcel field by field, and the
 * companion CREATOR is the way back.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.facebook.appevents.h_2
import editor.menu.LayerItem
import app.parcel.TemplateParcelCreator
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerAdjust
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

@Keep
data class EditorMenuBackgroundItem(
    val color: String? = null,
    val uri: Uri? = null,
    override val title: String,
    override val layerId: Int,
    override val transformInfo: LayerTransformInfo = LayerTransformInfo(),
    override val isLocked: Boolean = false,
    override val isShow: Boolean = true,
    override val shadow: LayerShadow = LayerShadow.None,
    override val outline: LayerOutline = LayerOutline.None,
    val generationStyleId: String? = null,
) : Parcelable, LayerItem {

    /**
     * Always empty, whatever the constructor received.
     */
    override val adjusts: List<LayerAdjust> get() = emptyList()

    /**
     * A background is never reported as replaced or replaceable; these getters ignore all
     * constructor state.
     */
    override val wasReplaced: Boolean get() = false

    override val isReplaceable: Boolean get() = false

    override val isSample: Boolean
        get() = h_2.E(this)

    override fun describeContents(): Int = 0

    /**
     * The write order below is the parcel layout, so any reader must take the same fields in the
     * same order, and a new property has to go in at matching positions on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        out.writeParcelable(uri, flags)
        out.writeString(title)
        out.writeInt(layerId)
        transformInfo.writeToParcel(out, flags)
        // Booleans are written as ints: 1 for true, 0 for false.
        out.writeInt(if (isLocked) 1 else 0)
        out.writeInt(if (isShow) 1 else 0)
        shadow.writeToParcel(out, flags)
        outline.writeToParcel(out, flags)
        out.writeString(generationStyleId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditorMenuBackgroundItem> = TemplateParcelCreator(10) as Parcelable.Creator<EditorMenuBackgroundItem>
    }
}
