package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import parcel.writeNullableFloat

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * Text of a [Concept]: the [content], its [font], and the optional font size, character spacing
 * and line spacing.
 */
@Keep
data class Text(
    val opacity: Float,
    val font: Font?,
    val content: String?,
    val fontSize: Float?,
    val color: String?,
    val alignment: String?,
    val characterSpacing: Float?,
    val lineSpacing: Float?,
    val isAllCaps: Boolean?,
    val style: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. The font and each
     * nullable number are preceded by a presence flag (0 for null); the strings are not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeFloat(opacity)
        if (font == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            font.writeToParcel(out, flags)
        }
        out.writeString(content)
        writeNullableFloat(out, fontSize)
        out.writeString(color)
        out.writeString(alignment)
        writeNullableFloat(out, characterSpacing)
        writeNullableFloat(out, lineSpacing)
        if (isAllCaps == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isAllCaps) 1 else 0)
        }
        out.writeString(style)
    }

    companion object {
        // Shared creator; index 8 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Text> =
            TemplateParcelCreator(8) as Parcelable.Creator<Text>
    }
}
