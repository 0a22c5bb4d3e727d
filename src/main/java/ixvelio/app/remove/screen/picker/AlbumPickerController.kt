/*
 * Builds one clickable row per album for the album list and rebuilds whenever albums is
 * reassigned; a tap on a row reports that row's album to listener.
 */
package ixvelio.app.remove.screen.picker

import com.airbnb.epoxy.EpoxyController
import eq.Album
import kotlin.properties.Delegates
import app.gallery.models.AlbumModelViewModel_

class AlbumPickerController : EpoxyController() {
    /**
     * Any assignment triggers requestModelBuild, even of an equal list.
     */
    var albums: List<Album> by Delegates.observable(emptyList()) { _, _, _ -> requestModelBuild() }
    var listener: AlbumSelectionListener? = null

    override fun buildModels() {
        albums.forEach { album ->
            AlbumModelViewModel_().also {
                it.id(album.id)
                it.album(album)
                it.listener { model, _, _, _ ->
                    listener?.onAlbumSelected(model.album())
                }
            }.addTo(this)
        }
    }
}
