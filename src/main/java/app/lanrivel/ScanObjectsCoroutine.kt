/*
 * Scans the current image for objects through the repository on the IO dispatcher, showing two
 * loading messages while it waits. On success it keeps the first session id it receives and stores
 * the detected and suggested objects in uiState5. It then chooses between a tooltip and a
 * suggestion message, emits a show or hide detection event, and logs the scan duration to
 * analytics. On error it sends the error code and hides the paid feature.
 */
package app.lanrivel

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.editor.EditorEvent
import app.util.IxveLioUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

internal suspend fun ScanObjectsCoroutine(viewModel: EditorViewModel, startScanTimestamp: Double) {
    viewModel.setEvent(
        EditorEvent.ShowLoadingMessageAction(
            listOf(
                R.string.loading_scanning_object_message,
                R.string.loading_finding_suggestion_message
            )
        )
    )

    val sessionId = viewModel.scanSessionId
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.scanObjects(sessionId)
    }
    when (result) {
        is CustomResult.Success -> {
            // An existing session id is kept; only a null one is replaced by the id this scan
            // returns.
            if (viewModel.scanSessionId == null) {
                viewModel.scanSessionId = result.data.sessionId
            }

            // The tooltip takes priority: the suggestion message shows only when the tooltip does
            // not and at least one id was suggested.
            val shouldShowVelvaVelTooltip =
                viewModel.uiState5.value.isProUser && viewModel.uiState5.value.isVelvaVelEnabled &&
                    !IxveLioUtils.isTooltipShown()
            val shouldShowMessage =
                !shouldShowVelvaVelTooltip && result.data.suggestedIds.isNotEmpty()

            viewModel.uiState5.update { uiState ->
                uiState.copy(
                    detectedObjects = result.data.objects,
                    suggestedObjectIds = result.data.suggestedIds,
                    shouldShowSuggestionMessage = shouldShowMessage,
                    shouldShowVelvaVelSettingTooltip = shouldShowVelvaVelTooltip
                )
            }

            if (shouldShowVelvaVelTooltip) {
                // Mark the super erase tooltip as shown
                viewModel.viewModelScope.launch { warmUpApp() }
            }

            //Show on image Detection
            viewModel.setEvent(if (result.data.objects.isNotEmpty()) EditorEvent.ShowOnImageDetectionAction else EditorEvent.HidePaidFeatureFinallyAction)

            // Analytics after scan Objects
            val endScanTimestamp = System.currentTimeMillis()
            // startScanTimestamp is treated as milliseconds, so a 1500 ms gap gives "1.5".
            // String.format uses the default locale, so the decimal separator can differ.
            val duration =
                String.format("%.1f", (endScanTimestamp - startScanTimestamp) / 1000)
            val postAnalyticsEvent = Bundle().apply {
                putString("session_id", viewModel.scanSessionId ?: "")
                putString("duration", duration)
            }
            Firebase.analytics.logEvent("REMOVE_OBJECT_SCAN_OBJECTS", postAnalyticsEvent)
            viewModel.markFirstTimeProcessed()
        }

        is CustomResult.Error -> {
            viewModel.sendErrorCode(
                result.errorCode,
                AutoAiQuality.instance
            )
            viewModel.setEvent(EditorEvent.HidePaidFeatureFinallyAction)
        }
    }
}
