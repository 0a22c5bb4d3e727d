package app.enhance2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import auth.ApiCallChannel
import app.api.EnhanceStep
import app.api.EnhancingStep
import app.billing.BitmapUtils
import app.editor.EditorState
import app.lanrevan.PremiumViewModel
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.size.Scale
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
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
    private val context3: Context,
    private val enhanceRepository: ApiCallChannel,
    private val enhanceService: ImageLoader,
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
    val eventChannel2 = Channel<EnhanceEvent>(Channel.BUFFERED)
    val eventFlow = eventChannel2.receiveAsFlow()
    var processJob: Job? = null
    var loadJob: Job? = null
    var faces: List<AdditionFaceResponse> = emptyList()
    /**
     * Decides whether a face selection applies to all faces or to one album entry.
     */
    private var state: EditorState = ImageResultLambda
    var faceIndex: Int = 0
    /**
     * Divisor in the face crop ratio, so zero would make the ratio infinite.
     */
    var scale = 1
    var isSaving = false
    val resultCache = mutableMapOf<Any, Any>()
    var saveResult: SaveImageResult? = null
    var isEnhancing = false
    var originalPath: String? = ""
    var enhancedPath: String? = ""
    var faceSizes = mapOf(2 to 2, 4 to 4)

    init {
        // Starts loading as soon as the view model is created, before any observer subscribes.
        loadImage()
    }

    fun loadImage() {
        Firebase.analytics.logEvent("EDITOR_LOAD_IMAGE", Bundle())
        viewModelScope.launch(Dispatchers.Default) { loadImageAsync() }
    }

    fun reloadFaces() {
        viewModelScope.launch(Dispatchers.Default) { reloadFacesAsync() }
    }

    fun enhanceImage(scaleLevel: Int) {
        viewModelScope.launch(Dispatchers.Default) { runEnhance(scaleLevel, false) }
    }

    fun setState(state: EditorState) {
        // Cancelling first stops an earlier crop from emitting results after the state has
        // changed.
        processJob?.cancel()
        this.state = state
        when (state) {
            is ImageResultLambda -> viewModelScope.launch { refreshState() }
            is AlbumState -> processJob =
                viewModelScope.launch { faceCrop(state) }
        }
    }

    fun applyFaceSelection(index: Int) {
        // Cancels earlier face work so only the latest selection applies.
        processJob?.cancel()
        faceIndex = index
        val current = state
        when (current) {
            is ImageResultLambda -> {
                // Every face gets the same index; a null faceId throws here.
                val selection = faces.associate { it.faceId!! to index }
                processJob = viewModelScope.launch(Dispatchers.Default) {
                    applyFaces(selection)
                }
            }
            is AlbumState -> processJob =
                viewModelScope.launch { updateAlbumFace(current) }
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
        // Any failed result or non-bitmap drawable gives null instead of throwing.
        return (result as? SuccessResult)?.drawable.let {
            (it as? BitmapDrawable)?.bitmap
        }
    }

    fun showProgressTitle(step: EnhanceStep) {
        val titleRes = kotlin.jvm.internal.Ref.IntRef()
        titleRes.element = if (step == EnhancingStep) R.string.popup_loading_enhancing
        else R.string.popup_loading_finishing
        // Only the latest title is shown, since the previous emit job is cancelled.
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.Default) { emitFeedbackEvent(titleRes) }
    }

    override fun getBitmapHandler(): BitmapUtils = imageStore

    override fun getSubscriptionRepository(): SubscriptionRepository = subscriptionRepository3
}
