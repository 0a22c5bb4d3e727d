package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableFloat

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * Settings of one concept [Effect]; every value is optional.
 */
@Keep
data class Attributes(
    val widthPercent: Float?,
    val sourceType: String?,
    val id: Int?,
    val x: Float?,
    val y: Float?,
    val angle: Float?,
    val zIndex: Float?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Each nullable number
     * is a presence flag (0 for null) followed by the value only when present.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        writeNullableFloat(out, widthPercent)
        out.writeString(sourceType)
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        writeNullableFloat(out, x)
        writeNullableFloat(out, y)
        writeNullableFloat(out, angle)
        writeNullableFloat(out, zIndex)
    }

    companion object {
        // Shared creator; index 28 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Attributes> =
            TypedParcelCreator(28) as Parcelable.Creator<Attributes>
    }
}
