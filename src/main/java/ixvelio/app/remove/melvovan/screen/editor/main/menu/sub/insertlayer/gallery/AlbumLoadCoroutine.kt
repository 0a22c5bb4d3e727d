package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import kotlinx.coroutines.CoroutineScope
import eq.Album as SnapAlbum

// Collects the paged images of the album and hands them to the image grid
class AlbumLoadCoroutine(
    val owner: GalleryFragment,
    val album: SnapAlbum,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Each new paging snapshot replaces the previous one in the grid while collection lasts.
        owner.viewModel.loadImages(album.id).collect { pagingData ->
            owner.imagePickerController.submitData(pagingData)
        }
    }
}
