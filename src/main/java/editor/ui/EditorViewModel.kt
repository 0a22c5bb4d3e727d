/*
 * Holds the photo editor's displayed state and its undo/redo history. Sticker tabs are loaded
 * once, either from the network or from a bundled raw JSON file. Changes go through pushState,
 * which records to the history and then applies, or through applyState, which only displays.
 * applyState reloads the cached bitmap when the URI changes and publishes an EditorUiModel. Undo
 * and redo move entries between the history's two stacks and use resolveState to skip entries that
 * would show nothing new.
 */
package editor.ui

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.util.HistoryStack
import auth.ApiCallChannel
import com.bumptech.glide.d_2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.AbstractList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.network.model.EditorSticker
import ixvelio.app.remove.repository.SubscriptionRepository
import ixvelio.app.remove.screen.photoeditor.EditorState
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.photoeditor.stickers.StickerTab
import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem
import util.readRawText

class EditorViewModel(
    override val bitmapHandler: BitmapUtils,
    override val subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    private val stickerSource: ApiCallChannel,
) : PremiumViewModel(bitmapHandler, subscriptionRepository, context, stickerSource) {

    /**
     * Fallback for currentUri while no state has been published; reading it before it is assigned
     * throws.
     */
    lateinit var originImageUri: Uri

    /**
     * Bitmap of the displayed URI; applyState reloads it only when it is null or when the URI
     * changes.
     */
    var cachedBitmap: Bitmap? = null

    /**
     * This stays null until the first applyState, so until then the current* getters return
     * DEFAULT_TOOL, no state, and originImageUri.
     */
    val state = MutableStateFlow<EditorUiModel?>(null)

    val progressState = MutableStateFlow(
        EditorSaveGalleryUiModel(
            null,
            false
        )
    )
    val history = HistoryStack<EditorState>()

    val loadedTools = mutableSetOf<EditorState>()

    var stickerTabs: List<StickerTab> = emptyList()

    /**
     * Started when the view model is built, so stickerTabs stays empty until this job finishes.
     */
    val initJob = viewModelScope.launch { loadStickers() }

    suspend fun loadStickers() {
        val apiResponse = d_2.m1 {
            stickerSource.fetchEditorStickers()
        }

        val editorStickers: EditorSticker? = when (apiResponse) {
            is CustomResult.Success -> {
                apiResponse.data as EditorSticker
            }
            is CustomResult.Error -> {
                // Fall back to the sticker list bundled with the app
                val assetJson = context.resources.readRawText(R.raw.editor_stickers)
                try {
                    // If parsing fails, editorStickers is left null, which becomes an empty tab
                    // list below.
                    Gson().fromJson<EditorSticker>(assetJson, object : TypeToken<EditorSticker>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
        }

        // A null response or a null tab list gives no tabs at all.
        stickerTabs = editorStickers?.stickerTab?.let { tabs ->
            tabs.map { tab ->
                StickerTab(
                    tab.stickers.map { url ->
                        StickerItem(
                            url
                        )
                    },
                    tab.iconUrl,
                    -1
                )
            }
        } ?: emptyList()
    }

    /**
     * Returns the entry to display, or null when that entry would show nothing new. Within the
     * current tool group, a change of URI or of state counts as new. Across groups only the URI
     * counts, and the state is dropped. The tool is always kept as the current one, so an entry
     * from another group with the same URI returns null even when its state differs.
     */
    fun resolveState(editorState: EditorState): EditorState? {
        return if (editorState.tool.isSameToolGroup(currentTool())) {
            if (editorState.uri != currentUri() || editorState.state != currentState()) {
                editorState.copy(tool = currentTool())
            } else null
        } else {
            if (editorState.uri != currentUri()) {
                editorState.copy(tool = currentTool(), state = null)
            } else null
        }
    }

    fun currentTool(): EditorTool {
        return state.value?.editorState?.tool ?: DEFAULT_TOOL
    }

    fun currentState(): EditorUiState? {
        return state.value?.editorState?.state
    }

    fun currentUri(): Uri {
        return state.value?.editorState?.uri ?: originImageUri
    }

    /**
     * Because any is inline, the return true is a non-local return from this function. An entry
     * counts when its URI differs, or, within the current tool group, when its state differs.
     */
    fun hasPendingChanges(pendingStates: List<EditorState>): Boolean {
        if (pendingStates.isEmpty()) return false
        return pendingStates.any { editorState ->
            if (editorState.uri != currentUri()) return true
            if (editorState.tool.isSameToolGroup(currentTool())) {
                if (editorState.state != currentState()) return true
            }
            false
        }
    }

    fun loadUri(uri: Uri?) {
        // With no undo entry this does nothing. A new, different URI is pushed as a copy of the
        // top entry, and an unchanged or null URI reapplies that entry.
        val state = history.peekUndo() ?: return
        if (uri != null && uri != currentUri()) {
            pushState(
                state = state.copy(
                    uri = uri,
                ),
                needUpdateUI = true,
            )
        } else {
            applyState(
                state = state,
                needUpdateUI = true,
            )
        }
    }

    fun pushState(state: EditorState?, needUpdateUI: Boolean) {
        state ?: return
        history.push(state)
        applyState(state, needUpdateUI)
    }

    fun applyState(state: EditorState, needUpdateUI: Boolean) {
        // This is compared before the flow is updated, because currentUri reads the state that
        // this call replaces.
        val isUriChanged = state.uri != currentUri()
        if (cachedBitmap == null || isUriChanged) {
            val path = state.uri.path ?: ""
            cachedBitmap = bitmapHandler.loadBitmap(path)
        }
        this.state.update {
            EditorUiModel(
                state,
                needUpdateUI,
            )
        }

        if (isUriChanged) {
            // Collection is requested only after a new image has been loaded in place of the old
            // bitmap.
            java.lang.Runtime.getRuntime().gc()
        }
    }

    /** The image tools load and save through. */
    val bitmapLoader: BitmapUtils
        get() = bitmapHandler

    /** Records a state of the crop tool; crop keeps no history of its own here, so it is a push. */
    fun pushCropState(state: EditorState?, needUpdateUI: Boolean) {
        pushState(state, needUpdateUI)
    }

    /** Goes back to the original image, as a new history entry that undo can leave. */
    fun restoreOriginal() {
        pushState(EditorState(currentTool(), originImageUri), true)
    }

    /** Steps back through the history to the nearest entry that changes what is shown. */
    fun undo() {
        // One entry always stays on the undo stack. With A, B, C where B resolves to null, C and B
        // both move to redo and A is shown.
        while (history.undoStack.size > 1) {
            history.redoStack.push(history.undoStack.pop())
            val state = resolveState(history.undoStack.peek())
            if (state != null) {
                applyState(state, true)
                return
            }
        }
    }

    /** Steps forward through the undone entries to the nearest one that changes what is shown. */
    fun redo() {
        // If no entry resolves to a change, every redo entry ends up on the undo stack and nothing
        // is applied.
        while (history.redoStack.isNotEmpty()) {
            history.undoStack.push(history.redoStack.pop())
            val state = resolveState(history.undoStack.peek())
            if (state != null) {
                applyState(state, true)
                return
            }
        }
    }

    override fun onCleared() {
        java.lang.Runtime.getRuntime().gc()
    }

    companion object {
        val DEFAULT_TOOL = EditorTool.FILTER
    }
}
