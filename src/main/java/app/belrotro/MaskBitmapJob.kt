package app.belrotro

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads before and after images for one demo index, sequentially on IO.
 */
class MaskBitmapJob(private val viewModel: VelvaVelResultViewModel, private val index: Int) {
    suspend fun run() {
        val demoImg = withContext(Dispatchers.IO) {
            viewModel.dependencies.loadDemoImage(index)
        }
        val resultImg = withContext(Dispatchers.IO) {
            viewModel.dependencies.loadResultImage(index)
        }
        // Both images are published in one update so the comparison never shows only one side.
        viewModel.state.update {
            it.copy(
                beforeImage = demoImg,
                afterImage = resultImg
            )
        }
    }
}
