package ixvelio.app.remove.screen.picker

import kotlinx.coroutines.flow.collectLatest

internal suspend fun SimpleImagePickerActivity.collectSimpleImagePickerAlbums() {
    // Every albums emission is forwarded to onAlbumsChanged.
    toolViewModel.albumsState.collectLatest { onAlbumsChanged(it) }
}
