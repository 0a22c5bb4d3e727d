/*
 * Describes one cloth entry by thumbnail URL and path, read from JSON via Gson and passed between
 * Android components as a Parcelable written and read field by field.
 */
package ixvelio.app.remove.norvitra.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ClothItem(
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("path")
    val path: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(thumbnailUrl)
        dest.writeString(path)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClothItem> = object : Parcelable.Creator<ClothItem> {

            override fun createFromParcel(source: Parcel): ClothItem {
                // Reads in the order writeToParcel wrote, thumbnailUrl then path, and either may
                // come back null.
                return ClothItem(source.readString(), source.readString())
            }

            override fun newArray(size: Int): Array<ClothItem?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Both fields are null, and NONE refers to this same instance.
         */
        @JvmField
        val EMPTY = ClothItem(null, null)

        /** The "none" entry of the cloth list: no cloth. */
        @JvmField
        val NONE = EMPTY
    }
}
