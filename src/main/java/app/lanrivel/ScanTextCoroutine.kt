/*
 * Scans the image for text, but only after DetectionRunner passes and the b_2.a0 check on the
 * context succeeds; each failed check emits its own event and skips the scan. The scan runs on the
 * IO dispatcher with the current session id. On success it keeps the first session id and stores
 * the detection flag and text mask URL in uiState5. It then either shows the detection or logs a
 * no-text analytics event and hides the feature. On error it sends the code and hides the feature.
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

internal suspend fun scanText(viewModel: EditorViewModel) {
    if (!DetectionRunner(viewModel).run()){
        viewModel.setEvent(EditorEvent.HidePaidFeatureFinallyAction)
        return
    }

    // This check runs after DetectionRunner, so a failed run hides the feature without ever
    // showing the network error.
    if (!com.android.billingclient.api.b_2.a0(viewModel.context)) {
        viewModel.setEvent(EditorEvent.ShowNetworkErrorAction)
        return
    }

    viewModel.setEvent(EditorEvent.ShowLoadingMessageAction(listOf(R.string.remove_text_scanning_message)))

    val sessionId = viewModel.scanSessionId
    val result = withContext(Dispatchers.IO) {
        viewModel.repository.scanText(sessionId)
    }

    when (result) {
        is CustomResult.Success -> {
            if (viewModel.scanSessionId == null){
                viewModel.scanSessionId = result.data.sessionId
            }
            viewModel.uiState5.update {
                it.copy(
                    shouldShowSuggestionMessage = result.data.isDetected,
                    textMask = result.data.maskUrl
                )
            }

            viewModel.setEvent(
                if (result.data.isDetected){
                    EditorEvent.ShowOnImageDetectionAction
                }else{
                    val postAnalyticsEvent = Bundle()
                    Firebase.analytics.logEvent("REMOVE_OBJECT_AUTOAI_TEXT_NO_TEXT", postAnalyticsEvent)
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
