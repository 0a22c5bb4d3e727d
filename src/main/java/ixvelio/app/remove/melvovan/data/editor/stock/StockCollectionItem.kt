package ixvelio.app.remove.melvovan.data.editor.stock

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * One Unsplash collection as the collections endpoint lists it; the cover photo's small image is
 * shown as the collection's preview.
 */
@Keep
data class StockCollectionItem(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String?,
    @SerializedName("cover_photo")
    val coverPhoto: StockPhotoItem?,
) {
    val previewUrl: String?
        get() = coverPhoto?.urls?.small
}
