package eq

import android.net.Uri

/** One image of the picker's paged grid: the MediaStore id and its content uri. */
data class ImageItem(
    @JvmField val id: Long,
    @JvmField val uri: Uri
)
