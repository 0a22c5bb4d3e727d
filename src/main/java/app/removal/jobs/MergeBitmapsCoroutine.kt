/*
 * Loads the background and overlay images concurrently in the caller's scope, waits for both, and
 * passes them with their paths, box and rotateDeg to setPreviewImages only if both loaded;
 * otherwise nothing changes.
 */
package app.removal.jobs

import android.graphics.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.mergeBitmapsCoroutine(
    viewModel: RemoveBackgroundViewModel,
    background: String,
    overlay: String,
    box: Rect,
    rotateDeg: Boolean,
) {
    val bg = async { viewModel.persistImageCoroutine(background) }
    val fg = async { viewModel.loadImageCoroutine(overlay) }

    val b1 = bg.await()
    val b2 = fg.await()
    if (b1 != null && b2 != null) {
        viewModel.setPreviewImages(b1, background, b2, overlay, box, rotateDeg)
    }
}
