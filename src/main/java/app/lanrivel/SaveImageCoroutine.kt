/*
 * Saves the edited image. It shows a loading message, then sends the current image, a deduplicated
 * list of mask URLs and the chosen quality to the repository on the IO dispatcher, and stores the
 * result. A null result sends error code 1400; any other result starts the purchase flow. The
 * loader is then hidden. While canUndo is still true, a first-save analytics event is logged and
 * canUndo is cleared, so that event fires at most once per view model.
 */
package app.lanrivel

import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kq.HistoryEntry
import app.editor.EditorEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * A coroutine for saving the edited image
 * @param quality The selected [QualityLevel]
 */
internal suspend fun SaveImageCoroutine(viewModel: EditorViewModel, quality: QualityLevel){
    viewModel.setEvent(EditorEvent.ShowLoadingMessageAction(emptyList()))

    val currentImage = viewModel.savedImage.value

    // The list is reversed so that distinctBy keeps, for each imageId and hasResult pair, the
    // entry nearest the end of items. A null mask URL becomes an empty string.
    val maskStackSnapshot = viewModel.historyStack.items.filterIsInstance<HistoryEntry>().reversed()

    val history = maskStackSnapshot
        .distinctBy { it.imageId to it.hasResult }
    val maskStack = history.map { it.maskUrl ?: "" }

    val result = withContext(Dispatchers.IO){
        viewModel.repository.saveImage(currentImage, maskStack, quality)
    }

    viewModel.saveResult = result
    if (viewModel.saveResult == null){
        viewModel.sendErrorCode(1400,
            SaveImageAction(quality)
        )
    }else{
        viewModel.startPurchase("remove_object")
    }
    viewModel.setEvent(EditorEvent.HideLoadingMessageAction)

    viewModel.isErasing = true
    if (viewModel.canUndo){
        // Log Analytics
        val postAnalyticsEvent = Bundle().apply {
            putString("session_id", viewModel.getSessionId())
        }
        Firebase.analytics.logEvent("FIRST_TIME_SAVED_SUCCESSFULLY", postAnalyticsEvent)
        viewModel.canUndo = false
    }
}
