/*
 * Sends each list of detected faces, or null before any arrive, to the activity's image-size
 * handler.
 */
package app.enhance2

import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.setupImageSize() {
    viewModel().facesFlow.collect { handleImageSize(it) }
}
