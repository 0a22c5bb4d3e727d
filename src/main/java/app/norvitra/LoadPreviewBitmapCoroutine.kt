/*
 * Builds the coroutine body that loads the removed image's object URI through the owner's image
 * loader, stores a loaded bitmap as baseBitmap, then refreshes the view model.
 */
package app.norvitra

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

/**
 * A null bitmap leaves baseBitmap and the screen untouched.
 */
fun loadPreviewBitmapCoroutine(
    owner: NorviTraEditorPreviewViewModel,
    data: NorviTraRemovedImageData,
): suspend CoroutineScope.() -> Unit = {
    val imageLoader = owner.imageLoader
    val objectUri = data.objectUri
    val bitmap = imageLoader.loadBitmap(objectUri)
    if (bitmap != null) {
        owner.baseBitmap = bitmap
        owner.refresh()
    }
}
