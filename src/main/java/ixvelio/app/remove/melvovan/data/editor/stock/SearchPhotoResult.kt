package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import parcel.TypedParcelCreator

/** Photos of an Unsplash photo search; the response lists them under "results". */
@Keep
data class SearchPhotoResult(
    @SerializedName("results")
    val photos: List<StockPhotoItem>,
) : Parcelable {

    override fun describeContents(): Int = 0

    /** The count comes first, then each photo; the list has no presence flag. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(photos.size)
        for (photo in photos) {
            photo.writeToParcel(out, flags)
        }
    }

    companion object {
        // Shared creator; index 23 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPhotoResult> =
            TypedParcelCreator(23) as Parcelable.Creator<SearchPhotoResult>
    }
}
