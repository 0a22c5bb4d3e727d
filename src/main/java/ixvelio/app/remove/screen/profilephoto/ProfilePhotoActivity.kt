/*
 * Loads one image, either the stream shared in the launching intent or the repository's default
 * image file, and has the view model process it, then lets the user choose a background colour and
 * a frame aspect ratio before saving or sharing. Two Epoxy controllers hold the colour and ratio
 * choices. Their click callbacks write the view model's selectedColor or selectedRatio and repaint
 * the frame at once. The collectors started in onContentReady push config, colour selection,
 * image, failure and processing state back into the controllers and views. onCreate sets originUri
 * and the initial ImageInfo before calling processImage, so processing starts from that image.
 */
package ixvelio.app.remove.screen.profilephoto

import com.google.firebase.analytics.analytics
import app.uistate.UiAction
import com.google.firebase.Firebase
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.lanrevan.BaseToolActivity
import com.facebook.appevents.h_2
import app.binding.ProfilePhotoBinding
import dialog.PremiumFeatureDialog
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import repository.ImageRepository
import app.billing.RemoteConfigManager
import ads2.BillingState
import ixvelio.app.remove.data.ProfilePhotoConfig

class ProfilePhotoActivity : BaseToolActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so every later view reference
     * uses that same hierarchy.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ProfilePhotoBinding.inflate(layoutInflater)
    }
    private val imageRepository: ImageRepository by inject()
    /**
     * Picking a colour writes the view model and paints the frame (ProfilePhotoActionHandler mode
     * 0); the controller's own selection is refreshed from selectedColor in onContentReady.
     */
    private val colorController by lazy {
        ProfilePhotoColorEpoxyController().apply {
            callbacks = { color ->
                toolViewModel.selectedColor.value = color; ProfilePhotoActionHandler(this@ProfilePhotoActivity, 0)(color)
            }
        }
    }
    /**
     * Held as the Lazy itself rather than as a delegated property, so every use goes through
     * .value.
     */
    val ratioController = lazy {
        ProfilePhotoRatioEpoxyController().apply {
            callbacks = { ratio ->
                toolViewModel.selectedRatio.value = ratio; applyRatio(ratio)
            }
        }
    }
    /**
     * Run when the picker launcher returns; while null, the result does nothing.
     */
    @JvmField var photoCropper: (() -> Unit)? = null
    @JvmField val sharer: Lazy<BillingState> = inject()

    val viewModel by viewModel<ProfilePhotoViewModel>()
    /**
     * Registered as a property so it exists before the activity is started; the result is not
     * passed on, only photoCropper runs.
     */
    @JvmField val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            photoCropper?.invoke()
        }
    override fun getToolViewModel(): ProfilePhotoViewModel = viewModel

    override fun onContentReady() {
        // On each image state, the currently selected ratio is reapplied so the photo's
        // constraints follow the new image ratio; until a ratio is clicked nothing is applied.
        h_2.repeatWhileStarted(this) { toolViewModel.imageState.collect {
            ratioController.value.selectedItem?.let { applyRatio(it) }
        } }
        // ProfilePhotoActionHandler is built with a separate mode number for each source: 0 for a
        // colour pick, 1 for UI state, 2 for failures and 4 for the back click.
        h_2.repeatWhileStarted(this) { toolViewModel.imageState.collect { ProfilePhotoLoadedHandler(this@ProfilePhotoActivity)(it) } }
        h_2.repeatWhileStarted(this) { toolViewModel.failed.collect { ProfilePhotoActionHandler(this@ProfilePhotoActivity, 2)(it) } }
        h_2.repeatWhileStarted(this) { toolViewModel.uiState.collect { ProfilePhotoActionHandler(this@ProfilePhotoActivity, 1)(it) } }
        // A colour set in the view model, not only one that was clicked, is shown as selected in
        // the list.
        h_2.repeatWhileStarted(this) { toolViewModel.selectedColor.asStateFlow().collect { color ->
            colorController.selectedItem = color
        } }
        // Each config replaces both lists, and each assignment makes its controller rebuild its
        // models.
        h_2.repeatWhileStarted(this) { toolViewModel.config.collect { config ->
            colorController.colors = config.colors
            ratioController.value.items = config.ratios
        } }
        // Save and Share stay disabled while processing runs; distinctUntilChanged skips emissions
        // that would not change the enabled state.
        h_2.repeatWhileStarted(this) { toolViewModel.isProcessing
            .map { !it }
            .distinctUntilChanged()
            .collect { isEnabled ->
                binding.btnSave.isEnabled = isEnabled
                binding.btnShare.isEnabled = isEnabled
            } }
    }

    override fun onSetupViews() {
        binding.colors.setController(colorController)
        binding.colors.setItemSpacingDp(8)
        binding.ratios.setController(ratioController.value)
        binding.ratios.setItemSpacingDp(8)
    }

    override fun onUiAction(uiAction: UiAction) {
        when (uiAction) {
            is RetryAction -> {
                // Retry reprocesses the same originUri that onCreate set.
                toolViewModel.processImage()
            }

            is CloseAction -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val profileViewModel = toolViewModel
        // Without a shared image the default image file is used
        profileViewModel.originUri = intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: Uri.fromFile(profileViewModel.imageRepository.getDefaultImageFile())
        // The ratio is width over height, so a 1080×1920 image gives 0.5625. A null size leaves
        // the ratio null, so applyRatio then sizes only the background and getImageAlignment
        // returns BOTTOM.
        val imageSize = profileViewModel.imageRepository.getImageSize(profileViewModel.originUri)
        val imageRatio = imageSize?.let { it.first / it.second.toFloat() }
        profileViewModel.mutableImageState.update {
            ImageInfo(profileViewModel.originUri, imageRatio)
        }
        profileViewModel.processImage()
        onSetupViews()
        h_2.setDebouncedClickListener(binding.back, ProfilePhotoActionHandler(this, 4))
        h_2.setDebouncedClickListener(binding.btnSave) {
            runWithPassportCheck {
                toolViewModel.saveImage()
            }
        }
        h_2.setDebouncedClickListener(binding.btnRetry) {
            toolViewModel.processImage()
        }
        // A share that has to save first goes through the same premium check as Save.
        h_2.setDebouncedClickListener(binding.btnShare) {
            // Once the current result is saved, it is shared directly; otherwise sharing goes
            // through the same premium check as Save.
            if (toolViewModel.isCurrentSaved()) toolViewModel.shareImage() else runWithPassportCheck { toolViewModel.shareImage() }
        }
        onContentReady()
        Firebase.analytics.logEvent("PROFILE_PHOTO", Bundle())
    }

    fun getImageAlignment(): ImageAlignment {
        // With a 1:1 frame (1.0), a 3:4 photo (0.75) is narrower and gets TOP, while a 3:2 photo
        // (1.5) gets BOTTOM; with no image ratio or no selected frame the result is BOTTOM.
        val imageRatio = toolViewModel.imageState.value?.ratio ?: return ImageAlignment.BOTTOM
        val selectedItem = ratioController.value.selectedItem ?: return ImageAlignment.BOTTOM
        val targetRatio = selectedItem.width.toFloat() / selectedItem.height.toFloat()
        return if (imageRatio >= targetRatio) ImageAlignment.BOTTOM else ImageAlignment.TOP
    }

    private fun applyRatio(ratio: ProfilePhotoConfig.ProfilePhotoRatio) {
        // The "W:H" string form that ConstraintLayout takes for dimensionRatio, for example "4:5".
        val ratioText = "${ratio.width}:${ratio.height}"
        binding.imBackground.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratioText
        }
        // Without an image ratio only the background frame is resized.
        val imageRatio = toolViewModel.imageState.value?.ratio ?: return
        binding.imProfile.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // The photo keeps its own width-to-height ratio as a float string such as "0.5625",
            // independent of the frame's ratio.
            dimensionRatio = imageRatio.toString()
            // Pin the photo to the bottom or the top of the frame
            if (getImageAlignment() == ImageAlignment.BOTTOM) {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.UNSET
            } else {
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.UNSET
            }
        }
    }

    companion object {
        /**
         * Gives code outside the class a static entry point to the private applyRatio.
         */
        @JvmStatic
        fun applyRatio(activity: ProfilePhotoActivity, ratio: ProfilePhotoConfig.ProfilePhotoRatio) = activity.applyRatio(ratio)
    }

    /**
     * When remote config asks for the dialog, the action is handed to PremiumFeatureDialog as its
     * callback and is not run here; otherwise it runs immediately.
     */
    private fun runWithPassportCheck(action: () -> Unit) {
        if (RemoteConfigManager.shouldShowNorviTraDialog()) {
            PremiumFeatureDialog.show(supportFragmentManager, "passport_maker") {
                action()
            }
        } else {
            action()
        }
    }
}
