package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import parcel.TypedParcelCreator

/** One Unsplash photo, as the search and collection endpoints return it. */
@Keep
data class StockPhotoItem(
    @SerializedName("id")
    val id: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("updated_at")
    val updatedAt: String?,
    @SerializedName("promoted_at")
    val promotedAt: String?,
    @SerializedName("width")
    val width: Int,
    @SerializedName("height")
    val height: Int,
    @SerializedName("color")
    val color: String?,
    @SerializedName("blur_hash")
    val blurHash: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("alt_description")
    val altDescription: String?,
    @SerializedName("urls")
    val urls: Urls?,
    @SerializedName("likes")
    val likes: Int?,
    @SerializedName("liked_by_user")
    val likedByUser: Boolean?,
    @SerializedName("user")
    val user: User?,
) : Parcelable {

    /** The small rendition shown in the stock grid. */
    val previewUrl: String?
        get() = urls?.small

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. The nested objects and
     * the nullable number and boolean are each a presence flag, followed by the value only when it
     * is set.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(createdAt)
        out.writeString(updatedAt)
        out.writeString(promotedAt)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(color)
        out.writeString(blurHash)
        out.writeString(description)
        out.writeString(altDescription)
        if (urls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            urls.writeToParcel(out, flags)
        }
        if (likes == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(likes)
        }
        if (likedByUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (likedByUser) 1 else 0)
        }
        if (user == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            user.writeToParcel(out, flags)
        }
    }

    companion object {
        // Shared creator; index 24 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<StockPhotoItem> =
            TypedParcelCreator(24) as Parcelable.Creator<StockPhotoItem>
    }
}
