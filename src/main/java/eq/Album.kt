package eq

import android.net.Uri

/**
 * One album of the gallery picker, built by LoadAlbumsCoroutine from the MediaStore buckets: id is
 * the raw bucket name ("-1000L" for the all-photos album), title the name shown, coverUri the
 * newest image of the bucket, count its number of images.
 */
data class Album(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val coverUri: Uri?,
    @JvmField val count: Int
)
