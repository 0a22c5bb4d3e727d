package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import app.parcel.TemplateParcelCreator

/**
 * An image of a template: the path or URL it is loaded from, the path of the original it was
 * made from, and its size in canvas pixels.
 */
@Keep
data class Image(
    val path: String?,
    val originPath: String? = null,
    val width: Float,
    val height: Float,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(path)
        out.writeString(originPath)
        out.writeFloat(width)
        out.writeFloat(height)
    }

    companion object {
        // Shared creator; index 5 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Image> =
            TemplateParcelCreator(5) as Parcelable.Creator<Image>
    }
}
