/*
 * Lists the device albums and marks the selected one. A click updates the local selection and also
 * writes the chosen album into the fragment view model's state.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import com.airbnb.epoxy.EpoxyController
import kotlin.properties.Delegates
import kotlinx.coroutines.flow.update
import eq.Album as SnapAlbum

class GalleryCategoryController(
    private var listener: AlbumSelectionListener
) : EpoxyController() {

    /**
     * Every assignment schedules a model rebuild, even when the new list equals the old one.
     */
    var albums: List<SnapAlbum> by Delegates.observable(emptyList()) { _, _, _ ->
        requestModelBuild()
    }

    /**
     * A null value leaves no row marked, because no album equals null.
     */
    var selectedItem: SnapAlbum? by Delegates.observable(null) { _, _, _ ->
        requestModelBuild()
    }

    override fun buildModels() {
        albums.forEach { album ->
            GalleryCategoryItemModel_()
                .id(album.id)
                .title(album.title)
                .itemSelected(selectedItem == album)
                .clickListener { _, _, _, _ ->
                    selectedItem = album
                    // Keep the loaded album list and mark the clicked album as selected
                    (listener as GalleryFragment).viewModel.state.update {
                        // copy replaces only selectedAlbum and keeps every other field, including
                        // the loaded album list. The listener must be a GalleryFragment, because
                        // the code casts it.
                        it.copy(selectedAlbum = album)
                    }
                }.addTo(this)
        }
    }
}
