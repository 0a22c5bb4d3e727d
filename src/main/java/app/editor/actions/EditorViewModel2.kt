package app.editor.actions

import android.content.Context
import android.net.Uri
import java.util.function.Supplier
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.melvovan.TemplateImageCache
import app.util.HistoryStack
import auth.ApiCallChannel
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.repository.SubscriptionRepository

/**
 * View model of the layer editor's image actions (retouch upload and the template image cache);
 * Koin builds it with the template image cache before the shared four dependencies.
 */
class EditorViewModel2(
    @JvmField val imageCache: TemplateImageCache,
    bitmapHandler: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    @JvmField val context: Context,
    call: ApiCallChannel,
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, call) {
    /** The layer editor's undo/redo history (layer changes and resizes). */
    @JvmField
    val undoRedoManager = HistoryStack<UndoRedoLayerState>()

    /** A template image (the background's) copied into the template cache; null when it can't be read. */
    suspend fun resolveUri(uri: Uri): Uri? = imageCache.cacheImage(uri, "template")

    suspend fun resolveImageUri(uri: Uri): Uri? = resolveUri(uri)

    /** An inserted layer's image (a stock photo, a graphic) copied into the layer cache; null when it can't be read. */
    suspend fun copyToLayerUri(uri: Uri): Uri? = imageCache.cacheImage(uri, "layer")

    /** Whether the editor's loading shows. */
    val loading = MutableStateFlow(false)

    fun setLoading(visible: Boolean) {
        loading.value = visible
    }

    /** The last saved image; the editor shows the saved-image dialog while its flag is set. */
    val saveImageState = MutableStateFlow<SaveImageState?>(null)

    /** The layer history's current state (the last change), as a save records it. */
    val layerStateHolder = Supplier<UndoRedoLayerState?> { undoRedoManager.currentState() }

    /** The history states the editor's image was saved at. */
    val savedStates = ArrayList<UndoRedoLayerState>()

    /** Counts a save of [action] against its daily free limit. */
    fun markSaved(action: String) = startPurchase(action)

    /** One-off events (a failed save). */
    val events = MutableSharedFlow<EditorEvent>(extraBufferCapacity = 1)

    suspend fun sendEvent(event: EditorEvent) = events.emit(event)

    /** Bumped when the toolbar (undo, redo, save) should show the state anew. */
    val toolbarState = MutableStateFlow(0)

    fun refreshToolbar() = toolbarState.update { it + 1 }
}
