/*
 * Suspends while it collects the album's flow, which the activity's tool view model loads by album
 * id, until the flow ends or the coroutine is cancelled.
 */
package ixvelio.app.remove.screen.picker

import androidx.compose.ui.platform.m3_2
import kotlinx.coroutines.CoroutineScope
import eq.Album

class AlbumFlowCollector(
    private val activity: ImagePickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = activity.toolViewModel.loadAlbumFlow(album.id)
        flow.collect(m3_2(activity, 3))
    }
}
