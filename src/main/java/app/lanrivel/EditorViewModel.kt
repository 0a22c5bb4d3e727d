/*
 * Holds the state of an object-erase editor screen and starts its requests. removeSelected logs
 * analytics and launches EraseObjectRequest. handleEraseResponse applies a result: it pushes a
 * HistoryEntry onto historyStack.items, clears the stack that undoLastEdit fills, and publishes
 * the change through editEvents, uiState5 and events. Analytics ids come from the newest history
 * entry, or from uploadedImageId before any edit.
 */
package app.lanrivel

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.billing.ItemSelectionState
import app.billing.BitmapUtils
import app.billing.EditorDependencies
import app.billing.RemoteConfigManager
import app.editor.EditorEvent
import app.lanrevan.PremiumViewModel
import com.google.firebase.analytics.analytics
import kq.HistoryEntry
import auth.ApiCallChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.EraseObjectResponse
import ixvelio.app.remove.repository.SubscriptionRepository
import com.google.firebase.Firebase

class EditorViewModel(
    private val appConfig: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    val context: Context,
    private val imageRepository: ApiCallChannel,
    eraseSettings: EditorDependencies,
    historyStack: ItemSelectionState
) : PremiumViewModel(appConfig, subscriptionRepository, context, imageRepository) {
    var imageLoadJob: Job? = null
    var textDetectionJob: Job? = null
    @JvmField var textClassifier: TextClassifier? = null
    /**
     * While historyStack has no items, getImageId and getSessionId both return this value.
     */
    var uploadedImageId: String? = null
    /**
     * Its items list holds the applied edits, newest last. Its own historyStack receives the
     * entries that undoLastEdit pops, and handleEraseResponse empties it.
     */
    @JvmField val historyStack: ItemSelectionState = historyStack
    var saveResult: SaveImageResult? = null
    var isErasing: Boolean = false
    var firstTimeProcessed: Boolean = true

    var isLoading: Boolean = true
    var canUndo: Boolean = true
    var removeJob: Job? = null
    val repository: EditorDependencies = eraseSettings
    /**
     * Ids of the objects erased by entries that are still applied. handleEraseResponse appends
     * each result's ids, and undoLastEdit removes the ids of the undone entry.
     */
    val selectedObjects: ArrayList<String> = ArrayList()

    /**
     * Because this is a StateFlow, only the latest event is kept, and setting an event equal to
     * the current value does not notify collectors again.
     */
    val events: MutableStateFlow<EditorEvent> = MutableStateFlow(EditorEvent.Idle)

    var scanSessionId: String? = null
    val uiState5: MutableStateFlow<RemoveObjectUiState> = MutableStateFlow(
        RemoveObjectUiState(
            detectedObjects = null,
            suggestedObjectIds = emptyList(),
            isProUser = false,
            isVelvaVelEnabled = false,
            textMask = null,
            wireMask = null,
            isTextRemoved = false,
            isWireRemoved = false,
            shouldShowSuggestionMessage = false,
            shouldShowVelvaVelSettingTooltip = false
        )
    )
    @JvmField val uiState: MutableStateFlow<RemoveObjectUiState> = uiState5
    /**
     * Created with no replay or buffer, so emit suspends until every current subscriber receives
     * the list, and a list emitted with no subscribers is lost.
     */
    val editEvents: MutableSharedFlow<List<String>> = MutableSharedFlow()
    val editEventFlow: SharedFlow<List<String>> = editEvents.asSharedFlow()

    val savedImageState: MutableStateFlow<Bitmap?> = MutableStateFlow(null)
    val savedImage: StateFlow<Bitmap?> = savedImageState.asStateFlow()

    init {
        viewModelScope.launch { ObserveSubscriptionCoroutine(this@EditorViewModel) }
        viewModelScope.launch { CacheWarmer(this@EditorViewModel).warm() }
        // When the config check fails, textDetectionJob stays null. Otherwise detection runs on
        // Dispatchers.Default.
        if (com.android.billingclient.api.b_2.e0(RemoteConfigManager.oneDeviceConfig.textDetection?.enable)) {
            textDetectionJob = viewModelScope.launch(Dispatchers.Default) { EditorStateInitializer(this@EditorViewModel, null).invokeSuspend(Unit) }
        }
    }

    fun markFirstTimeProcessed() {
        if (firstTimeProcessed) {
            val bundle = e8.s_2.f("session_id", getSessionId())
            Firebase.analytics.logEvent("FIRST_TIME_PROCESSED_IMAGE", bundle)
            firstTimeProcessed = false
        }
    }

    /**
     * Records one finished erase. Example: ids [a, b] with resultSessionId "r1" push an entry
     * whose flag is true, add a and b to selectedObjects, emit that list and end with
     * ObjectRemoved.
     */
    suspend fun handleEraseResponse(
        response: EraseObjectResponse,
        ids: List<String>,
        isTextRemoved: Boolean,
        isWireRemoved: Boolean
    ) {
        val editedImage = response.editedImage
        val imageURL = editedImage?.image
        val maskUrl = editedImage?.mask
        // A missing session id is stored as "", so getSessionId then returns "" rather than
        // falling back to uploadedImageId.
        val sessionId = response.sessionId ?: ""
        val resultSessionId = response.resultSessionId
        historyStack.items.push(
            HistoryEntry(
                imageURL,
                maskUrl,
                sessionId,
                resultSessionId,
                editedImage?.imageId,
                ids,
                !resultSessionId.isNullOrEmpty(),
                isWireRemoved,
                isTextRemoved
            )
        )
        // A new edit discards the undone entries, so they cannot be restored.
        historyStack.historyStack.clear()
        selectedObjects.addAll(ids)
        editEvents.emit(selectedObjects.toList())
        this.isErasing = false
        // These flags are recomputed from historyStack after the push, not copied from the
        // parameters.
        uiState5.update {
            it.copy(
                isTextRemoved = historyStack.hasMarkedItem(),
                isWireRemoved = historyStack.hasHiddenItem()
            )
        }
        setEvent(EditorEvent.ObjectRemoved)
    }

    fun setEvent(event: EditorEvent) {
        events.update { event }
    }

    /**
     * The selectedObjects parameter shadows the field and is used only for analytics. selectedIds
     * become maskList, and the two flags become usePrompt and useNegativePrompt.
     */
    fun removeSelected(
        selectedIds: List<String>,
        selectedObjects: List<String>,
        bitmap: Bitmap?,
        isTextRemoved: Boolean,
        isWireRemoved: Boolean
    ) {
        val sessionId = getSessionId()
        val imageId = getImageId()
        val mode = if (bitmap != null) "Brush" else "AutoAI"
        val bundle = Bundle()
        bundle.putString("session_id", sessionId)
        bundle.putString("image_id", imageId)
        bundle.putString("mode", mode)
        // Types are joined with commas and cut to 100 characters, so a long list is logged
        // truncated.
        bundle.putString("removed_object_types", selectedObjects.joinToString(",").take(100))
        Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_REMOVE", bundle)
        viewModelScope.launch { EraseObjectRequest(
            viewModel = this@EditorViewModel,
            bitmap = bitmap,
            maskList = selectedIds,
            usePrompt = isTextRemoved,
            useNegativePrompt = isWireRemoved
        ).run() }
    }

    fun getImageId(): String = resolveHistoryField { it.imageId } ?: ""

    fun getSessionId(): String = resolveHistoryField { it.sessionId } ?: ""

    /**
     * With history, the selector reads the newest entry, and a null result becomes "" in the
     * callers. Without history, both ids equal uploadedImageId; for example "u1" is returned by
     * getImageId and getSessionId alike.
     */
    private inline fun resolveHistoryField(selector: (HistoryEntry) -> String?): String? {
        if (historyStack.hasItems()) {
            return (historyStack.items.lastOrNull() as HistoryEntry?)?.let(selector)
        } else {
            return uploadedImageId
        }
    }

    fun clearUiState() {
        uiState5.update { it.copy(isProUser = false) }
    }

    fun loadImage() {
        val bundle = Bundle()
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", bundle)
        imageLoadJob = viewModelScope.launch { fetchBitmapCoroutine() }
    }

    fun saveImage(quality: QualityLevel) {
        val sessionId = getSessionId()
        val imageId = getImageId()
        Bundle()
        val bundle = Bundle()
        bundle.putString("session_id", sessionId)
        bundle.putString("image_id", imageId)
        Firebase.analytics.logEvent("REMOVE_OBJECT_CLICK_SAVE", bundle)
        viewModelScope.launch { SaveImageCoroutine(this@EditorViewModel, quality) }
    }

    /**
     * Acts only while no objects have been detected. If isNetworkAvailable is false it emits
     * NoNetwork; otherwise it starts a scan, passing the current time in milliseconds as a Double.
     */
    fun ensureSaveable() {
        val detectedObjects = uiState5.value.detectedObjects
        if (detectedObjects == null || detectedObjects.isEmpty()) {
            val isNetworkAvailable = com.android.billingclient.api.b_2.a0(context)
            if (!isNetworkAvailable) {
                setEvent(EditorEvent.NoNetwork)
            } else {
                val startTime = System.currentTimeMillis().toDouble()
                viewModelScope.launch { ScanObjectsCoroutine(this@EditorViewModel, startTime) }
            }
        }
    }

    override val bitmapHandler: BitmapUtils = appConfig

    override val subscriptionRepository: SubscriptionRepository = subscriptionRepository
}
