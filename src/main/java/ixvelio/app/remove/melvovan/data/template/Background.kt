package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * Background of a [Template]: a color hex such as "#ffffff", an optional image placed at
 * [position], the title shown for the background layer, and the style id of a generated
 * background.
 */
@Keep
data class Background(
    val color: String? = null,
    val image: Image? = null,
    val label: String? = null,
    val position: Position? = null,
    val generationStyleId: String? = null,
    val type: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. The image and the
     * position are preceded by a presence flag (0 for null); the strings are not.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(color)
        if (image == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            image.writeToParcel(out, flags)
        }
        out.writeString(label)
        if (position == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            position.writeToParcel(out, flags)
        }
        out.writeString(generationStyleId)
        out.writeString(type)
    }

    companion object {
        // Shared creator; any index without a case of its own (29 here) selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Background> =
            TypedParcelCreator(29) as Parcelable.Creator<Background>
    }
}
