/*
 * Passes an image-save result between Android components as a Parcelable, holding an optional
 * saved Uri and a required non-watermarked Uri.
 */
package ixvelio.app.remove.data

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

@Keep
data class SaveImageResult(
    val savedUri: Uri?,
    val nonWatermarkUri: Uri,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The creator must read the values back in this same order, savedUri first; a null
        // savedUri is written as a null entry.
        out.writeParcelable(savedUri, flags)
        out.writeParcelable(nonWatermarkUri, flags)
    }

    companion object {
        // Shared creator; index 10 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SaveImageResult> =
            TypedParcelCreator(10) as Parcelable.Creator<SaveImageResult>
    }
}
