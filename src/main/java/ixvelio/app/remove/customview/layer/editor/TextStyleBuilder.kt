package ixvelio.app.remove.customview.layer.editor

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableInt

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * A text style preset of the photo editor's text menu: the id names the preset, the nullable
 * values are left unset when null.
 */
@Keep
data class TextStyleBuilder(
    val id: String,
    val textSize: Float = 0f,
    val textColor: Int = 0,
    val gravity: Int? = null,
    val backgroundColor: Int? = null,
    val textAppearance: Int? = null,
    val typeface: Int? = null,
    val paintFlag: Int? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. Each nullable Int is a
     * presence flag, followed by the value only when it is set.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        writeNullableInt(out, gravity)
        writeNullableInt(out, backgroundColor)
        writeNullableInt(out, textAppearance)
        writeNullableInt(out, typeface)
        writeNullableInt(out, paintFlag)
    }

    companion object {
        // Shared creator; index 9 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TextStyleBuilder> =
            TypedParcelCreator(9) as Parcelable.Creator<TextStyleBuilder>
    }
}
