/*
 * Holds the enhance screen's state as mutable state flows, each paired with a read-only view that
 * the activity's collectors observe, and runs the work that fills them on viewModelScope.
 * Construction starts image loading at once. enhanceImage, reloadFaces, setState and
 * applyFaceSelection launch jobs that emit faces, cropped and composed image paths, loading flags
 * and progress titles. setState and applyFaceSelection share processJob, so starting one cancels
 * any face job still running. loadJob does the same for progress titles. Saving after a rewarded
 * ad reads the current result path and is guarded by isSaving.
 */
package app.enhance2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import auth.ApiCallChannel
import app.api.EnhanceStep
import app.billing.BitmapUtils
import app.editor.EditorState
import app.lanrevan.PremiumViewModel
import app.uistate.EmptyLoadingState
import app.uistate.LoadingUiState
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.repository.SubscriptionRepository

class EnhanceViewModel(
    val imageStore: BitmapUtils,
    private val subscriptionRepository3: SubscriptionRepository,
    val context3: Context,
    val enhanceRepository: ApiCallChannel,
    val enhanceService: ImageLoader,
) :
    PremiumViewModel(imageStore, subscriptionRepository3, context3, enhanceRepository) {

    val facesState = MutableStateFlow<List<AdditionFaceResponse>?>(null)
    val facesFlow = facesState.asStateFlow()
    val croppedPathState = MutableStateFlow<String?>(null)
    val croppedPathFlow = croppedPathState.asStateFlow()
    val faceListState = MutableStateFlow(FaceListState(3, emptyList()))
    val faceListFlow = faceListState.asStateFlow()
    val bitmapState = MutableStateFlow<String?>(null)
    val bitmapFlow = bitmapState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loadingFlow = loadingState.asStateFlow()
    val progressState = MutableStateFlow<LoadingUiState>(EmptyLoadingState.INSTANCE)
    val titleFlow = progressState.asStateFlow()
    /**
     * Buffered channel read through receiveAsFlow, so each event goes to one collector once
     * instead of being replayed to new collectors like the state flows.
     */
    val eventChannel2 = Channel<EnhanceEvent>(Channel.BUFFERED)
    val eventFlow2 = eventChannel2.receiveAsFlow()
    val eventChannel = Channel<EnhanceUiState>(Channel.BUFFERED)
    val context: Context get() = context3
    /**
     * Holds the latest face job; setState and applyFaceSelection cancel it before starting
     * another, so a stale crop cannot emit over a newer one.
     */
    var processJob: Job? = null
    var loadJob: Job? = null
    var faces: List<AdditionFaceResponse> = emptyList()
    var state: EditorState = ImageResultLambda
        internal set
    /**
     * Set by applyFaceSelection; faceCrop uses it to pick which of the face's returned image URLs
     * to load.
     */
    var faceIndex: Int = 0
    /** The model picked per face (face id to model index); resetEnhanceState clears it. */
    val faceSelection = mutableMapOf<Int, Int>()
    /**
     * Multiplier used by faceCrop when mapping face boxes between the original and enhanced
     * images, and passed on to composeFaceImage.
     */
    var scale = 1
    var isSaving = false
    val resultCache = mutableMapOf<Any, Any>()
    var saveResult: SaveImageResult? = null
    var isEnhancing = false
    var noFaceNotified = false
    /**
     * faceCrop reads these paths and substitutes an empty string when either is null.
     */
    var originalPath: String? = ""
    var enhancedPath: String? = ""
    var faceSizes = mapOf(2 to 2, 4 to 4)

    init {
        // Runs during construction, so the analytics event and the size setup start before any UI
        // call.
        loadImage()
    }

    /** A rewarded ad was watched to the end: the save it paid for goes ahead. */
    fun onAdRewarded() {
        val path = bitmapFlow.value
        // Does nothing without a result path, and refuses a second save while one is running, for
        // example after a repeated reward callback.
        if (path.isNullOrEmpty() || isSaving) return
        isSaving = true
        viewModelScope.launch {
            saveResult = kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                // Loading and saving run on the IO dispatcher; any exception is caught and leaves
                // saveResult null.
                runCatching { BitmapUtils.saveImage(BitmapUtils.loadBitmap(path)) }.getOrNull()
            }
            isSaving = false
        }
    }

    fun loadImage() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())
        viewModelScope.launch(Dispatchers.Default) { imageSizeSetup(this@EnhanceViewModel) }
    }

    fun reloadFaces() {
        // This job is not stored in processJob, so setState and applyFaceSelection never cancel
        // it, and repeated calls run side by side.
        viewModelScope.launch(Dispatchers.Default, block = FaceUrlLoadingJob(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    fun enhanceImage(scaleLevel: Int) {
        viewModelScope.launch(Dispatchers.Default) { enhanceImageJob(this@EnhanceViewModel, scaleLevel, false) }
    }

    companion object {
        /** The zoom buttons' entry (EnhanceClickListener): enhance at [scaleLevel] (2 or 4). */
        @JvmStatic
        fun startEnhance(viewModel: EnhanceViewModel, scaleLevel: Int) = viewModel.enhanceImage(scaleLevel)
    }

    fun setState(state: EditorState) {
        // The previous face job is cancelled before the new state is stored, so only work for the
        // latest state can emit.
        processJob?.cancel()
        this.state = state
        // The ImageResultLambda job is not assigned to processJob, so later state changes do not
        // cancel finishEnhancing. Only the AlbumState crop is tracked.
        when (state) {
            is ImageResultLambda -> viewModelScope.launch { finishEnhancing() }
            is AlbumState -> processJob =
                viewModelScope.launch { faceCrop(state) }
        }
    }

    fun applyFaceSelection(index: Int) {
        processJob?.cancel()
        faceIndex = index
        val current = state
        when (current) {
            is ImageResultLambda -> {
                // Every face gets the same model index. For example, faces with ids 7 and 9 and
                // index 2 give {7=2, 9=2}. A face with a null id throws here.
                val selection = faces.associate { it.faceId!! to index }
                processJob = viewModelScope.launch(Dispatchers.Default) {
                    processFaceBoxes(selection)
                }
            }
            is AlbumState -> processJob =
                viewModelScope.launch { GenerateBackgroundContinuation(this@EnhanceViewModel, current).invoke() }
            else -> Unit
        }
    }

    suspend fun loadBitmap(url: String): Bitmap? {
        val request = ImageRequest.Builder(context3)
            .data(url)
            .allowHardware(false)
            .scale(Scale.FILL)
            .build()
        val result = enhanceService.execute(request)
        // Returns null when the request fails or the drawable is not a BitmapDrawable.
        return (result as? SuccessResult)?.drawable.let {
            (it as? BitmapDrawable)?.bitmap
        }
    }

    fun showProgressTitle(step: EnhanceStep) {
        val titleRes = kotlin.jvm.internal.Ref.IntRef()
        // CALL_START shows the enhancing title; every other step shows the finishing title.
        titleRes.element = if (step == EnhanceStep.CALL_START) R.string.popup_loading_enhancing
        else R.string.popup_loading_finishing
        // Cancelling the previous title job keeps a late emission from overwriting a newer title.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) { emitFeedbackEvent(titleRes) }
    }

    /**
     * Hands the constructor's bitmap helper and repository to PremiumViewModel through its
     * abstract members.
     */
    override val bitmapHandler: BitmapUtils get() = imageStore

    override val subscriptionRepository: SubscriptionRepository get() = subscriptionRepository3
}
