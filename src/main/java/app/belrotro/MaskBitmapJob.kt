/*
 * Loads the demo image and then the result image for the given index on the IO dispatcher, one
 * after the other. It then replaces the result state with both images and keeps the current
 * saved-message flag.
 */
package app.belrotro

import android.graphics.Bitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class MaskBitmapJob(private val viewModel: VelvaVelResultViewModel, private val index: Int) {
    suspend fun run() {
        val demoImg = withContext(Dispatchers.IO) {
            LoadDemoImageContinuation(viewModel.dependencies, index, null).invoke(null, null) as Bitmap?
        }
        val resultImg = withContext(Dispatchers.IO) {
            LoadResultImageContinuation(viewModel.dependencies, index, null).invoke(null, null) as Bitmap?
        }
        viewModel.state.update {
            UiState(demoImg, resultImg, it.showSavedMessage)
        }
    }
}
