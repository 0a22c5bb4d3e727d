package ixvelio.app.remove.melvovan.screen.editor.main.model

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Outline drawn around a layer: [size] in pixels, [color] as an ARGB int and [blur]. An outline
 * whose id is [None]'s id counts as no outline, whatever its other values.
 */
@Keep
data class LayerOutline(
    val id: String,
    val size: Int,
    val color: Int,
    val blur: Int,
) : Parcelable {

    /**
     * How many pixels the outline grows the layer's shape on every side.
     */
    val outlineSize: Int
        get() = size

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(size)
        out.writeInt(color)
        out.writeInt(blur)
    }

    companion object {
        val None = LayerOutline("none", 0, Color.WHITE, 0)

        val Default = LayerOutline("default", 10, Color.WHITE, 0)

        // Shared creator; index 11 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LayerOutline> =
            TemplateParcelCreator(11) as Parcelable.Creator<LayerOutline>
    }
}
