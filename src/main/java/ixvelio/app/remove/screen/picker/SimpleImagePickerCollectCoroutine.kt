package ixvelio.app.remove.screen.picker

/**
 * Passes albumsState to nk.f_2.e with a callback that forwards each value to onAlbumsChanged.
 */
internal suspend fun SimpleImagePickerActivity.collectSimpleImagePickerAlbums() {
    nk.f_2.e(toolViewModel.albumsState) { onAlbumsChanged(it) }
}
