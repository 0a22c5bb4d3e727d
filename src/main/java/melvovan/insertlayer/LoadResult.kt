package melvovan.insertlayer

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicShape

/**
 * On success the fetched shapes replace the UI state; on error handling is delegated, and the
 * state stays as it was.
 */
suspend fun CollectionViewModel.loadResult() {
    val result = com.bumptech.glide.d_2.l1 { apiCall.fetchCollections() }
    if (result is CustomResult.Success) {
        // The data is the collection's shapes, which the fragment lists.
        uiState.update { result.data as List<ImageGraphicShape> }
        return
    }
    if (result is CustomResult.Error) {
        handleResultError(result)
    }
}
