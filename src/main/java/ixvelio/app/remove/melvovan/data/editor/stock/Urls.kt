/*
 * Lets one Unsplash photo's image URLs travel in a Parcel. writeToParcel and the shared creator
 * must agree on field order.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import parcel.TypedParcelCreator

/** The image URLs of an Unsplash photo, one per size. */
@Keep
data class Urls(
    @SerializedName("full")
    val full: String?,
    @SerializedName("raw")
    val raw: String?,
    @SerializedName("thumb")
    val thumb: String?,
    @SerializedName("small")
    val small: String?,
    @SerializedName("small_s3")
    val smallS3: String?,
    @SerializedName("regular")
    val regular: String?,
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes six strings in declaration order, with no presence flags, since writeString records
     * null itself. Adding a field means changing this method and the reading side together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(full)
        out.writeString(raw)
        out.writeString(thumb)
        out.writeString(small)
        out.writeString(smallS3)
        out.writeString(regular)
    }

    companion object {
        // Shared creator; index 25 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Urls> =
            TypedParcelCreator(25) as Parcelable.Creator<Urls>
    }
}
