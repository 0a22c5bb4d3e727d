package ixvelio.app.remove.melvovan.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import parcel.TypedParcelCreator

/**
 * The last custom canvas size picked on the resize screen, with the time (ms) it was picked;
 * stored as JSON in the RESIZE_CUSTOM_SIZE preference.
 */
@Keep
data class MelvoVanResizeCustomSize(
    val width: Int,
    val height: Int,
    val timestamp: Long,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(width)
        out.writeInt(height)
        out.writeLong(timestamp)
    }

    companion object {
        // Shared creator; index 21 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<MelvoVanResizeCustomSize> =
            TypedParcelCreator(21) as Parcelable.Creator<MelvoVanResizeCustomSize>
    }
}
