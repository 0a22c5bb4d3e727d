/*
 * Scans the image for wires, following the text scan's flow without its pre-checks. It shows a
 * loading message and calls the repository on the IO dispatcher with the current session id. On
 * success it keeps the first session id and stores the detection flag and wire mask URL in
 * uiState5. A detected wire shows the detection. No wire logs an analytics event and hides the
 * feature. On error it sends the code and also hides the feature.
 */
package app.lanrivel

import android.os.Bundle
import app.editor.EditorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

internal suspend fun scanWire(viewModel: EditorViewModel) {

    viewModel.setEvent(EditorEvent.ShowLoadingMessageAction(listOf(R.string.remove_wire_scanning_message)))

    val sessionId = viewModel.scanSessionId
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.scanWire(sessionId)
    }

    when (result) {
        is CustomResult.Success -> {
            if (viewModel.scanSessionId == null){
                viewModel.scanSessionId = result.data.sessionId
            }

            viewModel.uiState5.update {
                it.copy(
                    shouldShowSuggestionMessage = result.data.isDetected,
                    wireMask = result.data.maskUrl
                )
            }

            viewModel.setEvent(
                if (result.data.isDetected){
                    EditorEvent.ShowOnImageDetectionAction
                }else{
                    val postAnalyticsEvent = Bundle()
                    Firebase.analytics.logEvent("REMOVE_OBJECT_AUTOAI_WIRE_NO_WIRE", postAnalyticsEvent)
                    EditorEvent.HidePaidFeatureFinallyAction
                }
            )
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
