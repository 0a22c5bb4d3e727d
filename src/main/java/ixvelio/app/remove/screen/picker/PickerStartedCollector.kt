/*
 * Runs the image-load coroutine for the album each time the activity reaches STARTED and cancels
 * it when the activity stops; the call suspends until the activity is destroyed.
 */
package ixvelio.app.remove.screen.picker

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import media.Album

class PickerStartedCollector(
    private val activity: ImagePickerActivity,
    private val album: Album
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, ImageLoadCoroutine(activity, album))
    }
}
