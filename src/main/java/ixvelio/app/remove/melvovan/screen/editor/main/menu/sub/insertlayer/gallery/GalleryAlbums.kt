package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import app.billing.GalleryDataSource
import app.billing.LoadAlbumsCoroutine
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.WrappedEpoxyModelClickListener
import eq.Album
import ixvelio.app.remove.screen.picker.ImagePickerUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * Helpers of the insert-layer gallery page: the album loading of its view model, the state copy
 * and the album row model under the name Epoxy's processor gives it, with its builder calls (the
 * app's build runs no annotation processing).
 */

/** The device albums (each bucket, then all photos), read on the IO dispatcher. */
@Suppress("UNCHECKED_CAST")
suspend fun GalleryDataSource.getAlbums(): List<Album> =
    withContext(Dispatchers.IO, LoadAlbumsCoroutine(this, null) as suspend CoroutineScope.() -> Any?) as List<Album>

/** The picker state with some fields replaced, as a data class's copy gives it. */
fun ImagePickerUiModel.copy(
    allAlbums: List<Album> = this.allAlbums,
    selectedAlbum: Album? = this.selectedAlbum,
): ImagePickerUiModel = ImagePickerUiModel(allAlbums, selectedAlbum)

/** GalleryPickerViewModel.loadAlbums: the albums, with the first one selected. */
class GalleryAlbumsLoader(
    private val viewModel: GalleryPickerViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val albums = viewModel.galleryRepository.getAlbums()
        viewModel.sharedState.value = ImagePickerUiModel(albums, albums.firstOrNull())
    }
}

typealias GalleryCategoryItemModel_ = GalleryCategoryItemModel

fun GalleryCategoryItemModel.title(title: String): GalleryCategoryItemModel = apply {
    requiredFields.set(0)
    this.title = title
}

fun GalleryCategoryItemModel.itemSelected(itemSelected: Boolean): GalleryCategoryItemModel = apply {
    this.itemSelected = itemSelected
}

fun GalleryCategoryItemModel.clickListener(
    listener: OnModelClickListener<GalleryCategoryItemModel, GalleryCategoryView>?,
): GalleryCategoryItemModel = apply {
    clickListener = listener?.let { WrappedEpoxyModelClickListener(it) }
}
