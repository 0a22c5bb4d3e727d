/*
 * Loads imagePath through imageProcessor; a non-Bitmap result fails the cast.
 */
package app.removal.jobs

import android.graphics.Bitmap

internal suspend fun RemoveBackgroundViewModel.loadImageCoroutine(imagePath: String): Bitmap? {
    return imageProcessor.loadFromPath(imagePath) as Bitmap?
}
