package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableFloat

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Optional box of four values; each is written with a presence flag.
 */
@Keep
data class BoundingBox(
    val x: Float?,
    val y: Float?,
    val width: Float?,
    val height: Float?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Each value is a
     * presence flag (0 for null) followed by the float only when present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeNullableFloat(out, x)
        writeNullableFloat(out, y)
        writeNullableFloat(out, width)
        writeNullableFloat(out, height)
    }

    companion object {
        // Shared creator; index 0 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BoundingBox> =
            TemplateParcelCreator(0) as Parcelable.Creator<BoundingBox>
    }
}
