/*
 * Loads the gallery albums on the IO dispatcher and publishes them as the picker's albums state,
 * with the first album preselected; an empty list gives a null selection.
 */
package ixvelio.app.remove.screen.picker

import app.billing.LoadAlbumsCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import eq.Album

class PickerAlbumsLoader(
    private val viewModel: ImagePickerViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.galleryDataSource
        val albums = withContext(Dispatchers.IO, LoadAlbumsCoroutine(repository, null) as suspend CoroutineScope.() -> Any?) as List<Album>
        val firstAlbum = albums.firstOrNull()
        val stateFlow = viewModel.albumsState
        // The compare-and-set loop retries if another writer changed the state between the read
        // and the write; the new state ignores the old one, so the loop acts as an overwrite.
        while (true) {
            val current = stateFlow.value
            val newState = ImagePickerUiModel(albums, firstAlbum)
            if (stateFlow.compareAndSet(current, newState)) break
        }
    }
}
