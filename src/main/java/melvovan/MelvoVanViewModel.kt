package melvovan

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import androidx.lifecycle.viewModelScope
import app.billing.BitmapUtils
import app.lanrevan.PremiumViewModel
import app.removebg.editor.BrushMode
import app.removebg.editor.MainEditorUiModel
import app.util.IxveLioUtils
import auth.ApiCallChannel
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData
import ixvelio.app.remove.repository.SubscriptionRepository
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The cut-out editor's state (MelvoVanRemoveBackgroundMainEditorActivity): the photo and its mask
 * in [uiState], the brush mode and radius, whether the original is shown over the edit, and the
 * brush history kept across a configuration change.
 */
class MelvoVanViewModel(
    bitmapUtils: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    api: ApiCallChannel,
) : PremiumViewModel(bitmapUtils, subscriptionRepository, context, api) {

    /** What the screen shows over the editor, and the history of its own (non-brush) edits. */
    class ScreenState {
        var isOverlayVisible = false
        val redoStack = Stack<Any>()
    }

    @JvmField val uiState = MutableStateFlow(MainEditorUiModel())
    val mainEditorUiModel: StateFlow<MainEditorUiModel>
        get() = uiState

    val screenState = ScreenState()

    /** The editor's brush stacks, handed back to a recreated editor. */
    var undoBrush: Stack<Any>? = null
    var redoBrush: Stack<Any>? = null

    private val brushRadius = MutableSharedFlow<Float>(replay = 1)
    val brushChangeEvent: SharedFlow<Float>
        get() = brushRadius

    /** Whether the mask is drawn over the photo. */
    val showMask = MutableStateFlow(false)

    /**
     * The answer to a save tap: true when saving may go ahead (premium, or under the daily limit),
     * false when the paywall has to be shown.
     */
    val monetizationEvent = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)

    /** Loads the photo and the mask the removal produced. */
    fun loadOriginAndEditingBitmap(data: RemovedImageData) {
        viewModelScope.launch {
            val (origin, mask) = withContext(Dispatchers.IO) {
                BitmapUtils.loadBitmapFromUri(data.originUri) to BitmapUtils.loadBitmapFromUri(data.maskUri)
            }
            setBitmaps(origin, mask, data.originBox, null, null)
        }
    }

    /** Reloads a saved editing session: the photo and mask files and the crop rect. */
    fun loadEditorResult(bitmapPath: String?, maskPath: String?, rect: Rect?) {
        viewModelScope.launch {
            val (bitmap, mask) = withContext(Dispatchers.IO) {
                bitmapPath?.let { runCatching { BitmapUtils.loadBitmap(it) }.getOrNull() } to
                    maskPath?.let { runCatching { BitmapUtils.loadBitmap(it) }.getOrNull() }
            }
            setBitmaps(bitmap, mask, rect, bitmapPath, maskPath)
        }
    }

    private fun setBitmaps(bitmap: Bitmap?, mask: Bitmap?, rect: Rect?, bitmapPath: String?, maskPath: String?) {
        uiState.update {
            MainEditorUiModel(bitmap, mask, rect, bitmapPath, maskPath, it.brushMode, it.saveImageResult,
                it.shouldShowSaveImagePopup, it.availableSaveCount)
        }
    }

    /** The brush's edited mask replaces the current one. */
    fun applyMask(mask: Bitmap) {
        uiState.update {
            MainEditorUiModel(it.editingBitmap, mask, it.cropRect, it.editingBitmapPath, it.maskBitmapPath,
                it.brushMode, it.saveImageResult, it.shouldShowSaveImagePopup, it.availableSaveCount)
        }
    }

    fun setOriginalVisible() {
        screenState.isOverlayVisible = true
    }

    fun toggleOriginalVisible(visible: Boolean) {
        screenState.isOverlayVisible = visible
    }

    /** Tab 0 erases, tab 1 restores (BrushMode's order). */
    fun setBrushMode(position: Int) {
        val mode = BrushMode.values()[position]
        uiState.update {
            MainEditorUiModel(it.editingBitmap, it.maskBitmap, it.cropRect, it.editingBitmapPath, it.maskBitmapPath,
                mode, it.saveImageResult, it.shouldShowSaveImagePopup, it.availableSaveCount)
        }
    }

    fun setBrushRadius(radius: Float) {
        brushRadius.tryEmit(radius)
    }

    fun setShowMask(show: Boolean) {
        showMask.value = show
    }

    fun checkForMonetization() {
        monetizationEvent.tryEmit(IxveLioUtils.blockUntilDone() || !isLimitReached("remove_background"))
    }
}
