package ixvelio.app.remove.melvovan.screen.editor.common

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.view.Gravity

import androidx.annotation.Keep

/**
 * A text style preset of the add-text screen and the text of a text layer: the id names the
 * preset, text is the shown text (the preset's label in the style lists), font is a font
 * resource, textStyle a Typeface style, and the size, colours, caps, letter spacing and alignment
 * are applied to the text as they are.
 */
@Keep
data class TextItem(
    val id: String,
    val text: String,
    val font: Int,
    val textSize: Float,
    val textColor: Int,
    val backgroundColor: Int,
    val textStyle: Int = Typeface.NORMAL,
    val allCaps: Boolean = false,
    val characterSpacing: Float = 0f,
    val gravity: Int = Gravity.CENTER,
) : Parcelable {

    /**
     * The presets of AddTextFactory, under its names: name is the shown text, type the Typeface
     * style and isBackgroundSelected the all-caps flag.
     */
    constructor(
        id: String,
        name: String,
        size: Float,
        color: Int,
        fontRes: Int,
        background: Int,
        type: Int = Typeface.NORMAL,
        isBackgroundSelected: Boolean = false,
    ) : this(id, name, fontRes, size, color, background, type, isBackgroundSelected)

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order CREATOR reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeInt(font)
        out.writeFloat(textSize)
        out.writeInt(textColor)
        out.writeInt(backgroundColor)
        out.writeInt(textStyle)
        out.writeInt(if (allCaps) 1 else 0)
        out.writeFloat(characterSpacing)
        out.writeInt(gravity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextItem> = object : Parcelable.Creator<TextItem> {
            override fun createFromParcel(parcel: Parcel): TextItem = TextItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readFloat(),
                parcel.readInt(),
            )

            override fun newArray(size: Int): Array<TextItem?> = arrayOfNulls(size)
        }
    }
}
