/*
 * Loads a bitmap from the given path, publishes it as editBitmap through a compare-and-set loop,
 * then records the path in imagePath.
 */
package ixvelio.app.remove.screen.removebg.editbackground

suspend fun EditBackgroundViewModel.loadImageBitmap(imageUrl: String) {
    val bitmap = source.loadFromPath(imageUrl) as android.graphics.Bitmap?
    var uiState: EditBackgroundUiModel
    do {
        uiState = state.value
    } while (!state.compareAndSet(
            expect = uiState,
            update = uiState.copy(editBitmap = bitmap)
        ))
    imagePath = imageUrl
}
