package ixvelio.app.remove.screen.skywizard

import app.billing.BitmapUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Loads the picked photo (the picker wrote it to the temp image file, ProcessSkyWizardImage) as the
 * edit bitmap the sky goes behind. An unreadable file shows the retry state.
 */
class ApplyMaskBitmapCoroutine(private val viewModel: SkyWizardViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) { runCatching { BitmapUtils.loadBitmap(BitmapUtils.getTempImagePath()) }.getOrNull() }
        viewModel.uiState.update { (it as SkyWizardUiModel).copy(editBitmap = bitmap ?: it.editBitmap, hasError = bitmap == null || it.hasError) }
    }
}
