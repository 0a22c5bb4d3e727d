package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Placement of a template image or concept: rotation in degrees, [center], scale, and the
 * optional flip flags.
 */
@Keep
data class Position(
    val rotation360: Float,
    val center: Center,
    val scale: Float,
    val isFlipHorizontal: Boolean?,
    val isFlipVertical: Boolean?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. The center has no
     * presence flag; each flip flag is a presence int (0 for null) followed by 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(rotation360)
        center.writeToParcel(out, flags)
        out.writeFloat(scale)
        if (isFlipHorizontal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFlipHorizontal) 1 else 0)
        }
        if (isFlipVertical == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFlipVertical) 1 else 0)
        }
    }

    companion object {
        // Shared creator; index 6 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Position> =
            TemplateParcelCreator(6) as Parcelable.Creator<Position>
    }
}
