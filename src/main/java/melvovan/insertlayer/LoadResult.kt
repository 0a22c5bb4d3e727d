package melvovan.insertlayer

import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.melvovan.data.editor.ImageGraphicCategory

/**
 * On success the fetched categories replace the UI state; on error handling is delegated, and the
 * state stays as it was.
 */
suspend fun CollectionViewModel.loadResult() {
    val result = com.bumptech.glide.d_2.l1 { apiCall.fetchCollections() }
    if (result is CustomResult.Success) {
        // Unchecked cast: the data is assumed to already be a list of categories.
        uiState.update { result.data as List<ImageGraphicCategory> }
        return
    }
    if (result is CustomResult.Error) {
        handleResultError(result)
    }
}
