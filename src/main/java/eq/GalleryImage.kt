package eq

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

/**
 * One MediaStore image row read by LoadAlbumsCoroutine: its bucket (album) name, content uri and
 * date_added.
 */
data class GalleryImage(
    @JvmField val bucketName: String,
    @JvmField val uri: Uri,
    @JvmField val dateAdded: Long
) {
    companion object {
        /** The cursor's current row, or null when it can't be read (no _id). */
        @JvmStatic
        fun fromCursor(cursor: Cursor): GalleryImage? {
            return try {
                val nameIndex = cursor.getColumnIndex("bucket_display_name")
                val name = (if (nameIndex < 0 || cursor.isNull(nameIndex)) null else cursor.getString(nameIndex)) ?: ""
                val idIndex = cursor.getColumnIndex("_id")
                val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idIndex))
                val dateIndex = cursor.getColumnIndex("date_added")
                val date = if (dateIndex < 0 || cursor.isNull(dateIndex)) 0L else cursor.getLong(dateIndex)
                GalleryImage(name, uri, date)
            } catch (e: Exception) {
                null
            }
        }
    }
}
