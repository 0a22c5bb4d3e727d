package ixvelio.app.remove.norvitra.screen.removebg

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * The passport photo with its background removed, saved as a temporary file; returned by the
 * remove-background screen under "data" and passed to the preview editor.
 */
@Keep
data class NorviTraRemovedImageData(
    val objectUri: Uri,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(objectUri, flags)
    }

    companion object {
        // Shared creator; index 16 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NorviTraRemovedImageData> =
            TypedParcelCreator(16) as Parcelable.Creator<NorviTraRemovedImageData>
    }
}
