/*
 * Builds one erase request from the view model's current state, runs it on the IO dispatcher, and
 * then either feeds a successful result back into the view model or reports the error code. If
 * b_2.a0 rejects the context, it sends error 1600 and nothing else runs. A text or wire prompt is
 * sent only when its flag is set, its removal has not happened yet, and its text is non-empty.
 */
package app.lanrivel

import android.graphics.Bitmap
import com.android.billingclient.api.b_2
import app.billing.BuildEraseRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kq.HistoryEntry
import ixvelio.app.remove.network.model.CustomResult

class EraseObjectRequest(
    private val viewModel: EditorViewModel,
    private val bitmap: Bitmap?,
    private val maskList: List<String>,
    private val usePrompt: Boolean,
    private val useNegativePrompt: Boolean,
) {

    suspend fun run() {
        if (!b_2.a0(viewModel.context)) {
            // 1600: no network connection
            viewModel.sendErrorCode(1600, RemoveQuality.instance)
            return
        }
        // True only for a pro user who also has the VelvaVel flag on. It is sent as invokeSd.
        val isVelvaVelEnabled = viewModel.uiState.value.let {
            it.isProUser && it.isVelvaVelEnabled
        }
        val currentSessionId = viewModel.scanSessionId.orEmpty()
        val lastMemoryId = viewModel.getSessionId()
        val snapshotBitmap = viewModel.savedImage.value
        // This is null when the history is empty or the newest entry has no result, and then no
        // base mask is sent.
        val flowEvent = (viewModel.historyStack.items.lastOrNull() as HistoryEntry?)
            ?.takeIf { it.hasResult }
            ?.maskUrl
        val detectedObjects = viewModel.uiState.value.detectedObjects ?: emptyList()
        val activeMasks = viewModel.selectedObjects
        val textPrompt = viewModel.uiState.value.textMask
            ?.takeIf { usePrompt && !viewModel.uiState.value.isTextRemoved && it.length > 0 }
        val wirePrompt = viewModel.uiState.value.wireMask
            ?.takeIf { useNegativePrompt && !viewModel.uiState.value.isWireRemoved && it.length > 0 }
        val params = BuildEraseRequest(
            sessionId = lastMemoryId,
            originalPreview = snapshotBitmap,
            owner = viewModel.repository,
            maskBase = flowEvent,
            maskBrush = bitmap,
            maskText = textPrompt,
            maskWire = wirePrompt,
            invokeSd = isVelvaVelEnabled,
            originalSessionId = currentSessionId,
            detectedObjects = detectedObjects,
            extraObjects = emptyList(),
            requiredMaskIds = maskList,
            excludedMaskIds = activeMasks,
        )
        when (val outcome = withContext(Dispatchers.IO) { params.run() }) {
            is CustomResult.Success -> {
                val belroTro = outcome.data
                val response = belroTro.eraseResponse
                val responseSessionId = response.sessionId
                // Only the first session id returned is stored. Later responses never replace an
                // id that is already set.
                if (responseSessionId != null && viewModel.scanSessionId == null) {
                    viewModel.scanSessionId = responseSessionId
                }
                // A preview, when present, is emitted before handleEraseResponse runs.
                belroTro.preview?.let { viewModel.savedImageState.emit(it) }
                viewModel.handleEraseResponse(response, belroTro.masks, usePrompt, useNegativePrompt)
            }

            is CustomResult.Error -> viewModel.sendErrorCode(outcome.errorCode, RemoveQuality.instance)

            else -> {}
        }
    }
}
