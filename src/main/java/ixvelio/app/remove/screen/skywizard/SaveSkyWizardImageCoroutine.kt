/*
 * Runs as a coroutine body that reads the current SkyWizardUiModel once, loads the selected sky
 * through Coil, composes and saves the full-size image on Dispatchers.Default, then writes the
 * outcome back into the same state flow. The progress state is set before the sky loads and
 * cleared on both the success and the failure path, so the spinner never stays up after a load
 * attempt.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import app.billing.BitmapUtils
import app.uistate.ProgressLoadingState
import coil.imageLoader
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves the photo with the chosen sky: the photo, the average-colour filter at its alpha, and on
 * top the sky at skyAlpha cut away where the mask keeps the photo (composeAlphaBitmap). The saved
 * result opens the save popup and counts one sky_wizard save.
 */
class SaveSkyWizardImageCoroutine(private val viewModel: SkyWizardViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState.value as SkyWizardUiModel
        // A missing photo, a missing mask or a null or empty sky id returns before any state
        // change, so no spinner appears and nothing is logged.
        val photo = state.editBitmap ?: return
        val mask = state.maskBitmap ?: return
        val skyId = state.selectedItemId?.takeIf { it.isNotEmpty() } ?: return
        viewModel.uiState.update { (it as SkyWizardUiModel).copy(progressLoading = ProgressLoadingState(0)) }
        // The sky is drawn into a software Canvas, which rejects hardware bitmaps, so Coil is told
        // not to decode into one.
        val request = ImageRequest.Builder(viewModel.app).data(skyId).allowHardware(false).build()
        // A failed request or a drawable that is not a BitmapDrawable leaves sky null, which leads
        // to the error path below.
        val sky = (viewModel.app.imageLoader.execute(request).drawable as? BitmapDrawable)?.bitmap
        val result = if (sky == null) null else withContext(Dispatchers.Default) {
            val out = Bitmap.createBitmap(photo.width, photo.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawBitmap(photo, 0f, 0f, null)
            state.averageColor?.let { color ->
                val paint = Paint().apply { this.color = color; alpha = (state.averageColorAlpha / 100f * 255).toInt() }
                canvas.drawRect(0f, 0f, photo.width.toFloat(), photo.height.toFloat(), paint)
            }
            // The sky layer is composed at the photo's own size, so drawing it at the origin lines
            // it up with the photo.
            canvas.drawBitmap(SkyWizardViewModel.composeAlphaBitmap(viewModel, sky, mask, state.skyAlpha, photo.width, photo.height), 0f, 0f, null)
            BitmapUtils.saveImage(out)
        }
        // Reached when no sky bitmap was loaded or saveImage gave null; the spinner is cleared and
        // error 1400 is sent, and no popup is shown.
        if (result == null) {
            viewModel.uiState.update { (it as SkyWizardUiModel).copy(progressLoading = null) }
            viewModel.sendErrorCode(1400, null)
            return
        }
        viewModel.uiState.update { (it as SkyWizardUiModel).copy(progressLoading = null, saveImageResult = result, shouldShowSaveImagePopup = true) }
        viewModel.startPurchase("sky_wizard")
    }
}
