/*
 * Saves the current after image on the IO dispatcher if there is one, then sets the saved-message
 * flag even when nothing was saved.
 */
package app.belrotro

import app.billing.BitmapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ProcessingStateJob(private val viewModel: VelvaVelResultViewModel) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            viewModel.state.value.afterImage?.let { BitmapUtils.saveImage(it) }
        }
        viewModel.state.update { UiState(it.beforeImage, it.afterImage, true) }
    }
}
