package ixvelio.app.remove.screen.enhance

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import ads2.BillingState
import app.billing.BitmapUtils
import app.binding.EnhanceActivityBinding
import app.binding.OnboardingBinding
import app.enhance2.EnhanceEvent
import app.enhance2.EnhanceStateObserver
import app.enhance2.EnhanceViewModel
import app.enhance2.FaceItem
import app.enhance2.FaceListState
import app.enhance2.FacesListener
import app.enhance2.UnlockProCallback
import app.enhance2.RetryEnhanceAction
import app.enhance2.TutorialInflateListener
import app.enhance2.collectEnhanceLifecycle
import app.enhance2.collectEnhanceLoading
import app.enhance2.collectEnhanceOptions
import app.enhance2.collectEnhanceStatus
import app.enhance2.enhanceImageJob
import app.enhance2.saveEnhancedImage
import app.lanrevan.BaseToolActivity
import app.popup.SelectTierSheet
import app.popup.TierSelectCallback
import app.uistate.LoadingUiState
import app.uistate.ProgressLoadingState
import app.uistate.UiAction
import app.util.IxveLioUtils
import appcontext.AppContextHolder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.AdditionFaceResponse
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Enhance: the picked photo (the temp image) is upscaled by the backend at 2x (4x is premium) and
 * shown before/after in the slider; with faces found, a face model can be applied. A free user
 * saves through the tier sheet (the paywall, or the save after the ad gate).
 */
class EnhanceImageActivity : BaseToolActivity(), TierSelectCallback, FacesListener {

    companion object {
        const val SCREEN_CODE = 0
        const val INIT_MARKER = 0
    }

    @JvmField
    var binding: EnhanceActivityBinding? = null

    /** The face-model labels; they are muted when no face is found. */
    @JvmField
    val faceLabels = ArrayList<TextView>()

    /** Created on first use, on the main thread, after onCreate has set the temp image. */
    val viewModel: EnhanceViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EnhanceViewModel>()
    }

    fun viewModel(): EnhanceViewModel = viewModel

    override fun getToolViewModel(): EnhanceViewModel = viewModel

    /** The paywall; its result is handled like the original's (by the "source" it reports). */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPremiumResult(it) }

    val billingStateLazy: Lazy<BillingState> = inject()

    private var beforePath: String? = null
    private var afterPath: String? = null
    private var enhanceRan = false
    /** The tutorial overlay, once its stub is inflated (TutorialInflateListener). */
    @JvmField
    var onboardingBinding: OnboardingBinding? = null
    private var faces: List<AdditionFaceResponse> = emptyList()

    /** The face row: the whole image, then each face found (the first free, more with premium). */
    @JvmField
    var faceController: FacesController? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The preview dialog hands the photo over as IMAGE_URI: it becomes the temp image that the
        // view model (created below, on first use) enhances.
        intent?.getParcelableExtra<Uri>("IMAGE_URI")?.let { uri ->
            BitmapUtils.loadBitmapFromUri(uri)?.let {
                BitmapUtils.saveBitmapToPath(it, BitmapUtils.getTempImagePath(), android.graphics.Bitmap.CompressFormat.JPEG)
            }
        }
        if (intent?.hasExtra("IS_SAMPLE") == true) {
            isSampleImage = intent.getBooleanExtra("IS_SAMPLE", false)
        }
        val binding = EnhanceActivityBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        faceLabels.add(binding.modelButton1)
        faceLabels.add(binding.modelButton2)
        binding.toolImageContainer.listener = this
        binding.tutorialStub.setOnInflateListener(TutorialInflateListener(this))
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.zoom2Button.setOnClickListener { selectZoom(2) }
        binding.zoom4Button.setOnClickListener { selectZoom(4) }
        binding.modelButton1.setOnClickListener { selectModel(0) }
        binding.modelButton2.setOnClickListener { selectModel(1) }
        binding.btnRetry.setOnClickListener { retryEnhance() }
        binding.vUnlockPro.setOnClickListener {
            it.visibility = View.GONE
            openPremium("image_enhance_more_face_detected")
        }
        // Save: UnlockProCallback's save branch (premium saves; otherwise the limit or tier sheet).
        val save = UnlockProCallback(this, 2)
        binding.actionButton.setOnClickListener { save() }
        faceController = FacesController(this).also {
            it.listener = this
            binding.rvFaces.setController(it)
        }
        lifecycleScope.launch { collectEnhanceLifecycle() }
    }

    /** Collects the view model's flows while the screen is at least STARTED. */
    suspend fun handleLifecycle() {
        coroutineScope {
            launch { collectEnhanceLoading() }
            launch { collectEnhanceStatus() }
            launch { collectEnhanceOptions() }
            launch { viewModel.croppedPathFlow.collect { handleBeforeImage(it) } }
            launch { viewModel.titleFlow.collect { handleProgress(it) } }
            launch { viewModel.eventFlow2.collect { handleEvent(it) } }
            // The status observer (saving, saved, errors) runs each status the view model sends.
            launch { viewModel.eventChannel.receiveAsFlow().collect { EnhanceStateObserver(this@EnhanceImageActivity, null).invoke(it, null) } }
            launch { viewModel.facesFlow.collect { handleImageSize(it) } }
            launch { viewModel.faceListFlow.collect { showFaces(it) } }
        }
    }

    /**
     * True while the view model applies a face selection: the zoom is then kept when the before
     * image changes.
     */
    fun handleLoading(loading: Boolean?) {
        binding?.toolImageContainer?.resetZoom = loading != true
    }

    /** The composed (after) image. */
    fun handleStatus(path: String?) {
        afterPath = path
        showAfterImage()
    }

    /** The image the result is compared with (the photo, or the selected face's crop). */
    fun handleBeforeImage(path: String?) {
        if (path.isNullOrEmpty() || path == beforePath) return
        beforePath = path
        binding?.toolImageContainer?.setBeforeImage(path)
        showAfterImage()
    }

    /**
     * The slider sizes the after image against the before one, so it waits for the before image;
     * an after path equal to it (the photo itself, before any result) shows nothing new.
     */
    private fun showAfterImage() {
        val after = afterPath
        if (after.isNullOrEmpty() || beforePath == null || after == beforePath) return
        binding?.toolImageContainer?.showAfterImage(after, true)
    }

    /** The number of face models on offer: one button per model, at most two. */
    fun handleOptions(numOfModels: Int) {
        val binding = binding ?: return
        binding.modelButton1.isVisible = numOfModels >= 1
        binding.modelButton2.isVisible = numOfModels >= 2
    }

    /**
     * The face row: the photo as the whole-image cell and one cell per face found, its enhanced
     * crop shown; the first face is free, the others only with premium.
     */
    fun showFaces(state: FaceListState) {
        val controller = faceController ?: return
        if (controller.originalImage == null) controller.originalImage = viewModel.croppedPathFlow.value
        val premium = IxveLioUtils.blockUntilDone()
        controller.additionalFaces = state.faces.mapIndexed { index, face ->
            FaceItem(face.faceId ?: index, face.faces?.firstOrNull(), index == 0 || premium)
        }
        controller.requestModelBuild()
    }

    fun handleImageSize(faces: List<AdditionFaceResponse>?) {
        this.faces = faces.orEmpty()
    }

    /**
     * A progress title shows the loading dialog; any other state closes it and unblocks the
     * screen, with retry offered while there is still no result (the enhance failed).
     */
    fun handleProgress(state: LoadingUiState) {
        if (state is ProgressLoadingState) {
            enhanceRan = true
            showLoadingIfStarted(getString(state.messageRes))
            return
        }
        dismissLoadingDialog()
        val binding = binding ?: return
        if (!enhanceRan) return
        binding.blockView.visibility = View.GONE
        val result = viewModel.bitmapFlow.value
        binding.btnRetry.isVisible = result.isNullOrEmpty() || result == viewModel.croppedPathFlow.value
        if (!binding.btnRetry.isVisible) showTutorial()
    }

    fun handleEvent(event: EnhanceEvent) {
        val binding = binding ?: return
        when (event) {
            EnhanceEvent.LOADING -> {
                binding.blockView.visibility = View.VISIBLE
                binding.btnRetry.visibility = View.GONE
            }
            EnhanceEvent.IDLE -> binding.blockView.visibility = View.GONE
            EnhanceEvent.NO_FACES -> faceLabels.forEach {
                it.setTextColor(ContextCompat.getColor(this, R.color.ink400))
            }
            else -> Unit
        }
    }

    /** An enhance error's retry runs the enhance again at its fidelity. */
    override fun onUiAction(action: UiAction) {
        if (action is RetryEnhanceAction) {
            binding?.btnRetry?.visibility = View.GONE
            viewModel.enhanceImage(action.fidelity)
        }
    }

    /** 2x for everyone, 4x with premium only; the chosen factor's button is disabled. */
    private fun selectZoom(fidelity: Int) {
        val binding = binding ?: return
        if (fidelity == 4 && !IxveLioUtils.blockUntilDone()) {
            openPremium("select_enhance_quality")
            return
        }
        binding.zoom2Button.isEnabled = fidelity != 2
        binding.zoom4Button.isEnabled = fidelity != 4
        viewModel.enhanceImage(fidelity)
        Firebase.analytics.logEvent("EDITOR_ENHANCE_CLICK_ZOOM", bundleOf("zoom_factor" to "$fidelity"))
    }

    /** Runs the enhance again at the selected factor (2x while its button is disabled). */
    private fun retryEnhance() {
        val binding = binding ?: return
        binding.btnRetry.visibility = View.GONE
        viewModel.enhanceImage(if (!binding.zoom2Button.isEnabled) 2 else 4)
    }

    private fun selectModel(index: Int) {
        binding?.toolImageContainer?.resetZoom = true
        faceLabels.forEachIndexed { i, label -> label.isSelected = i == index }
        viewModel.applyFaceSelection(index)
    }

    private fun openPremium(source: String) {
        premiumLauncher.launch(
            Intent(this, PremiumPlanActivity::class.java)
                .putExtra("source", source)
                .putExtra("screen_mode", 2)
                .putExtra("should_open_home_screen_after_close", false)
        )
    }

    private fun onPremiumResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        viewModel.refresh()
        showFaces(viewModel.faceListFlow.value)
        when (result.data?.getStringExtra("source")) {
            "select_enhance_download_popup" -> onDownloadPopupResult()
            "select_enhance_quality" -> selectZoom(4)
            "image_enhance_more_face_detected" -> viewModel.viewModelScope.launch(Dispatchers.Default) {
                enhanceImageJob(viewModel, 2, true)
            }
            else -> binding?.actionButton?.performClick()
        }
    }

    /** Back from the paywall opened by save: the save goes on if premium was bought. */
    fun onDownloadPopupResult() {
        if (IxveLioUtils.blockUntilDone()) saveResult()
    }

    /** The tier sheet's premium choice: the paywall, whose purchase goes on with the save. */
    override fun onProSelected() {
        openPremium("select_enhance_download_popup")
    }

    /** The tier sheet's free choice: the ad gate, then the save. */
    override fun onStandardSelected() {
        billingStateLazy.value.launchStandard(this) { rewarded ->
            if (rewarded) saveResult() else showNotWatchAdsToast()
        }
    }

    /**
     * Saves the after image to the gallery (saveEnhancedImage); the status observer shows the
     * loading, the saved counts and the saved dialog.
     */
    fun saveResult() {
        viewModel.viewModelScope.launch { viewModel.saveEnhancedImage() }
    }

    /**
     * The enhance is ready: the tutorial overlay comes up (once) while the slider or the face
     * models tutorial is still unseen.
     */
    private fun showTutorial() {
        val app = AppContextHolder.getApplication()
        if (onboardingBinding == null && (!IxveLioUtils.getBooleanPref(app, "SHOWN_ENHANCE_SLIDER_TUTORIAL", false) ||
                !IxveLioUtils.getBooleanPref(app, "SHOWN_ENHANCE_MODELS_TUTORIAL", false))) {
            binding?.tutorialStub?.inflate()
        }
    }

    /** Hides the tutorial overlay, if it was inflated. */
    fun dismissTutorial() {
        onboardingBinding?.root?.visibility = View.GONE
    }

    /** Marks the before/after slider tutorial as seen. */
    fun showSliderTutorial() {
        IxveLioUtils.putBooleanPref(AppContextHolder.getApplication(), "SHOWN_ENHANCE_SLIDER_TUTORIAL", true)
    }

    /** Back asks first: leaving drops the enhanced result. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showConfirmDialogDefaults(
            this, getString(R.string.popup_back_title), getString(R.string.popup_back_body),
            getString(R.string.common_ok), UnlockProCallback(this, 0), null, 4
        )
    }
}
