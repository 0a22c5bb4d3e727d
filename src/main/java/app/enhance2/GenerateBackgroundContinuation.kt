/*
 * Shows loading and finds the face that matches the AlbumState's faceId, then loads the url at
 * faceIndex. If a bitmap results, it is composed onto originalPath with the face's box and scale
 * and emitted to bitmapState. Loading is then cleared.
 */
package app.enhance2

class GenerateBackgroundContinuation(
    private val viewModel: EnhanceViewModel,
    private val faceIdSource: Any,
) {
    suspend fun invoke() {
        val viewModel = this.viewModel
        viewModel.loadingState.emit(true)
        val id = (faceIdSource as AlbumState).faceId
        // first throws if no face has this id.
        val matchedFace = viewModel.faces.first { it.faceId == id }
        // A null faces list reads as empty, so any faceIndex then finds no url and loads nothing.
        val url = matchedFace.faces.orEmpty().getOrNull(viewModel.faceIndex)
        val bitmap = if (url != null) viewModel.loadBitmap(url) else null
        if (bitmap != null) {
            val drawn = viewModel.imageStore.composeFaceImage(
                viewModel.originalPath.orEmpty(),
                bitmap,
                java.util.ArrayList(matchedFace.box.orEmpty()),
                viewModel.scale,
                bitmap.width,
                bitmap.height,
            )
            viewModel.bitmapState.emit(drawn)
        }
        viewModel.loadingState.emit(false)
    }
}
