/*
 * Loads one album's images from MediaStore in pages for Paging 3, keyed by row offset. Only ids
 * are read, and each id becomes an ImageItem with its content uri.
 */
package ixvelio.app.remove.screen.picker

import android.content.ContentUris
import android.provider.MediaStore
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.billing.GalleryDataSource
import eq.ImageItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Pages the images of one album, newest first. The album id is its bucket name as
 * LoadAlbumsCoroutine builds it; "-1000L" is the all-photos album. Keys are row offsets.
 */
class AlbumImagesPagingSource(
    private val dataSource: GalleryDataSource,
    private val albumId: String
) : PagingSource<Int, ImageItem>() {

    /**
     * With no refresh key, a refresh always starts again at offset 0.
     */
    override fun getRefreshKey(state: PagingState<Int, ImageItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ImageItem> = withContext(Dispatchers.IO) {
        val offset = params.key ?: 0
        val all = albumId == ALL_PHOTOS_ID
        val ids = mutableListOf<Long>()
        try {
            dataSource.context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf("_id"),
                if (all) null else "bucket_display_name = ?",
                if (all) null else arrayOf(albumId),
                "date_added DESC"
            )?.use { cursor ->
                // Only the rows of this page are read.
                if (cursor.moveToPosition(offset)) {
                    // The row at offset is read first. Rows then follow until loadSize ids are
                    // taken or the cursor ends. An offset past the last row reads nothing and
                    // gives an empty page.
                    do {
                        ids.add(cursor.getLong(0))
                    } while (ids.size < params.loadSize && cursor.moveToNext())
                }
            }
        } catch (e: Exception) {
            return@withContext LoadResult.Error(e)
        }
        val items = ids.map { ImageItem(it, ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it)) }
        // Paging only runs forward, and a short page ends it. For example, loadSize 30 over 45
        // rows gives pages at offsets 0 and 30; the second page holds 15 items and has no next
        // key.
        LoadResult.Page(
            data = items,
            prevKey = null,
            nextKey = if (items.size < params.loadSize) null else offset + items.size
        )
    }

    companion object {
        const val ALL_PHOTOS_ID = "-1000L"
    }
}
