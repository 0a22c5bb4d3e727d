package ixvelio.app.remove.melvovan.data.editor

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import model.BaseItem
import parcel.TypedParcelCreator

/**
 * One graphic of a graphic category in the layer editor's insert menu; a null requiredPro
 * counts as free.
 */
@Keep
data class ImageGraphicShape(
    val shapeId: String?,
    val colorIndex: Int,
    val imageId: String?,
    val folderId: Int,
    val title: String?,
    val requiredPro: Boolean?,
    val backgroundImage: String?,
    val imageUrl: String?,
) : Parcelable, BaseItem {

    /** The picture the insert menu's grids show for this graphic: its image url. */
    val thumbnailPath: String?
        get() = imageUrl

    /** The category this graphic is listed under: the id of its folder. */
    override val category: String?
        get() = folderId.toString()

    /** The file name at the end of the image url, as logged with a pick. */
    val lastPath: String?
        get() = imageUrl?.substringAfterLast('/')

    override fun describeContents(): Int = 0

    /**
     * Write order must match the order the shared creator reads them back. requiredPro is a
     * presence flag, followed by 1 or 0 only when it is set.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(shapeId)
        out.writeInt(colorIndex)
        out.writeString(imageId)
        out.writeInt(folderId)
        out.writeString(title)
        if (requiredPro == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (requiredPro) 1 else 0)
        }
        out.writeString(backgroundImage)
        out.writeString(imageUrl)
    }

    companion object {
        // Shared creator; index 22 selects this type
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ImageGraphicShape> =
            TypedParcelCreator(22) as Parcelable.Creator<ImageGraphicShape>
    }
}
