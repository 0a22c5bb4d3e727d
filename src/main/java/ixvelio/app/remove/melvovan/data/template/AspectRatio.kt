package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * Width and height of a template canvas, e.g. 1080x1920.
 */
@Keep
data class AspectRatio(
    val width: Int,
    val height: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
    }

    companion object {
        // Shared creator; index 27 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<AspectRatio> =
            TypedParcelCreator(27) as Parcelable.Creator<AspectRatio>
    }
}
