/*
 * Runs the album's image loading only while the fragment is at least STARTED.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import eq.Album as SnapAlbum

class AlbumSelectCoroutine(
    val owner: GalleryFragment,
    val album: SnapAlbum,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle starts a fresh AlbumLoadCoroutine each time STARTED is reached and
        // cancels it when the fragment drops below STARTED.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, AlbumLoadCoroutine(owner, album))
    }
}
