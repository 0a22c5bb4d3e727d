/*
 * Builds filter thumbnails for a bitmap. It marks the view model as loading and deletes old
 * temporary thumbnails on the IO dispatcher. It then sets the image on the filter holder and
 * publishes the id-to-uri map. Last, it deletes the holder's image, recycles the bitmap and clears
 * loading.
 */
package ixvelio.app.remove.screen.photoeditor.filter

import android.graphics.Bitmap
import app.uistate.EmptyLoadingState
import app.uistate.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend fun FilterMenuViewModel.previewFilters(bitmap: Bitmap, items: List<FilterItem>) {
    uiState.update { LoadingState(true) }
    withContext(Dispatchers.IO) { bitmapHandler.deleteTempThumbnails() }
    filterHolder.setImage(bitmap)
    // Create a thumbnail for every filter
    val thumbnailMap = buildFilterMap(items)
    thumbnails.update { thumbnailMap }
    filterHolder.navigation.deleteImage()
    // Recycle
    bitmap.recycle()
    uiState.update { EmptyLoadingState.INSTANCE }
}
