package app.lanrivel

import android.graphics.Bitmap
import com.android.billingclient.api.b_2
import app.billing.BuildEraseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.network.model.CustomResult

class EraseObjectRequest(
    private val viewModel: EditorViewModel,
    private val bitmap: Bitmap,
    private val maskList: List<String>,
    private val usePrompt: Boolean,
    private val useNegativePrompt: Boolean,
) {

    /**
     * Errors are reported through handleError rather than thrown; a result that is neither Success
     * nor Error is ignored.
     */
    suspend fun run() {
        // Code 1600 is raised and the request is skipped when b_2.a0 rejects the context.
        if (!b_2.a0(viewModel.context)) {
            // 1600: no network connection
            viewModel.handleError(1600, RemoveQuality.instance)
            return
        }
        val isVelvaVelEnabled = viewModel.uiState.value.let {
            it.isProUser && it.isVelvaVelEnabled
        }
        val currentSessionId = viewModel.sessionId.orEmpty()
        // Prefers the memory id of the newest history item and falls back to the current memory id
        // when history is empty.
        val lastMemoryId = viewModel.historyStack.items.lastOrNull()?.memoryId
            ?: viewModel.currentMemoryId()
        val snapshotBitmap = viewModel.savedImage.bitmapState.value
        // A flow id is sent only when the newest history item is not local.
        val flowEvent = viewModel.historyStack.items.lastOrNull()
            ?.takeIf { !it.isLocal }
            ?.flowId
        val detectedObjects = viewModel.uiState.value.detectedObjects ?: emptyList()
        val activeMasks = viewModel.selectedObjects
        // Each prompt is sent only if its flag is set, it is non-empty and that content has not
        // already been removed.
        val textPrompt = viewModel.uiState.value.textMask
            ?.takeIf { usePrompt && !viewModel.uiState.value.isTextRemoved && it.length > 0 }
        val wirePrompt = viewModel.uiState.value.wireMask
            ?.takeIf { useNegativePrompt && !viewModel.uiState.value.isWireRemoved && it.length > 0 }
        val params = BuildEraseRequest(
            memoryId = lastMemoryId,
            imageBitmap = snapshotBitmap,
            settings = viewModel.eraseSettings,
            flowIdentifier = flowEvent,
            maskBitmap = bitmap,
            textPrompt = textPrompt,
            wirePrompt = wirePrompt,
            isVelvaVelEnabled = isVelvaVelEnabled,
            sessionId = currentSessionId,
            detectedMasks = detectedObjects,
            extraMasks = emptyList(),
            newSessionMasks = maskList,
            activeMasks = activeMasks,
        )
        // The request runs on the IO dispatcher; state updates below resume on the caller's
        // context.
        when (val outcome = withContext(Dispatchers.IO) { params() }) {
            is CustomResult.Success -> {
                val belroTro = outcome.data
                val response = belroTro.eraseResponse
                val responseSessionId = response.sessionId
                // Only the first session id the server returns is kept; later ones never replace
                // it.
                if (responseSessionId != null && viewModel.sessionId == null) {
                    viewModel.sessionId = responseSessionId
                }
                belroTro.preview?.let { viewModel.savedImageState.emit(it) }
                // The response is handled before erase state is cleared.
                EditorViewModel.handleEraseResponse(viewModel, response, belroTro.masks, usePrompt, useNegativePrompt)
                EditorViewModel.clearEraseState(viewModel)
            }

            is CustomResult.Error -> viewModel.handleError(outcome.errorCode, RemoveQuality.instance)

            else -> {}
        }
    }
}
