package ixvelio.app.remove.screen.anime.result

import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import ads2.BillingState
import anime.editor.AnimeEditorViewModel
import anime.editor.AnimeResultUiModel
import anime.editor.AnimeVideoResultFragment
import anime.editor.LoadingDialogFragment
import anime.editor.MediaType
import anime.editor.ShareTarget
import anime.editor.copy
import app.enhance.EnhancePopupDialog
import app.lanrevan.BaseToolActivity
import app.popup.TierSelectCallback
import app.util.IxveLioUtils
import appcontext.AppContextHolder
import coil.load
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityAnimeResultBinding
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File

/**
 * Anime result: the picked photo is transformed by the backend with the effect chosen on the
 * effect screen and shown here (the video tab: its before/after video); it can be refreshed, shared, and saved (premium at once; a free
 * user picks a tier: the paywall, or the free save after the ad gate; at the limit the daily-limit
 * sheet).
 */
class AnimeResultActivity : BaseToolActivity(), TierSelectCallback {

    companion object {
        const val INIT_MARKER = 0
        const val DEFAULT_VALUE = 0
    }

    val binding: ActivityAnimeResultBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityAnimeResultBinding.inflate(layoutInflater)
    }

    /** Created on first use; its creation starts the transform of the temp image. */
    val viewModel: AnimeEditorViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<AnimeEditorViewModel>()
    }

    fun viewModel(): AnimeEditorViewModel = viewModel

    override fun getToolViewModel(): AnimeEditorViewModel = viewModel

    /** True once a save made here went into the overall saved count. */
    var isSaveCounted = false

    private var shownPath: String? = null

    /** The paywall: a purchase refreshes the usage counters. */
    private val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.resultCode == RESULT_OK) viewModel.refresh() }

    val billingStateLazy: Lazy<BillingState> = inject()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.anchor.setOnClickListener { viewModel.loadInitialData() }
        binding.btnRetry.setOnClickListener { viewModel.loadInitialData() }
        binding.galleryList.setOnClickListener { viewModel.setMode(MediaType.IMAGE) }
        binding.updatePermissionText.setOnClickListener { viewModel.setMode(MediaType.VIDEO) }
        val toolbar = binding.toolbar
        toolbar.save.setOnClickListener { onSaveClicked() }
        toolbar.shareMore.setOnClickListener { viewModel.onShareClicked(ShareTarget.ALL) }
        toolbar.shareFacebook.setOnClickListener { viewModel.onShareClicked(ShareTarget.FB) }
        toolbar.shareInstagram.setOnClickListener { viewModel.onShareClicked(ShareTarget.INSTA) }
        toolbar.shareTikTok.setOnClickListener { viewModel.onShareClicked(ShareTarget.TIKTOK) }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { applyUiState(it) }
            }
        }
    }

    /** Premium saves at once; at the daily limit the limit sheet shows, otherwise the tier sheet. */
    private fun onSaveClicked() {
        if (passSaveGate("anime", { viewModel.isLimitReached("anime") }, this)) viewModel.onSaveClicked()
    }

    /** The tier sheet's free choice: the ad gate, then the save. */
    override fun onStandardSelected() {
        billingStateLazy.value.launchStandard(this) { rewarded ->
            if (rewarded) viewModel.onAdRewarded() else showNotWatchAdsToast()
        }
    }

    /** The tier sheet's premium choice: the paywall. */
    override fun onProSelected() {
        val source = "select_anime_download_popup"
        premiumLauncher.launch(
            Intent(this, PremiumPlanActivity::class.java)
                .putExtra("source", source)
                .putExtra("screen_mode", 2)
                .putExtra("should_open_home_screen_after_close", false)
        )
    }

    private fun applyUiState(state: AnimeResultUiModel) {
        binding.blockView.isVisible = state.progressLoading != null || state.hasError
        binding.btnRetry.isVisible = state.hasError
        val progress = state.progressLoading
        if (progress != null) showErrorMessage(getString(progress.messageRes)) else hideErrorMessage()
        if (state.showImageSavedMessage || state.showVideoSavedMessage) {
            if (!isSaveCounted && !isSampleImage) {
                IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1)
                isSaveCounted = true
            }
            val context = AppContextHolder.getApplication()
            IxveLioUtils.putIntPref(context, IxveLioUtils.getIntPref(context, "SAVED_ANIME_IMAGE_COUNT") + 1, "SAVED_ANIME_IMAGE_COUNT")
            // A saved image may bring the suggest-enhance popup instead of the saved dialog: at most
            // 3 times in all and once a day (UpdateUiAdapter's reading).
            val path = state.currentResult?.animeImagePath
            if (state.showImageSavedMessage && path != null && canShowEnhancePopup()) {
                EnhancePopupDialog().apply { arguments = bundleOf("path" to path) }.show(supportFragmentManager, null)
            } else {
                val title = if (state.showImageSavedMessage) R.string.popup_saved_image_title else R.string.popup_saved_video_title
                LoadingDialogFragment.showDialog(supportFragmentManager, getString(title))
            }
            // Cleared so the next emission of the same state does not show it again.
            viewModel.state.update { it.copy(showImageSavedMessage = false, showVideoSavedMessage = false) }
        }
        // The image tab shows the image here; the video tab puts the video result over it.
        if (state.animeResultTab != MediaType.VIDEO) showImageResult() else showVideoResult()
        binding.galleryList.isEnabled = state.animeResultTab != MediaType.VIDEO
        binding.updatePermissionText.isEnabled = state.animeResultTab == MediaType.VIDEO
        if (state.isEffectNotExists) {
            setResult(RESULT_OK, Intent().putExtra("extra_close", true))
            finish()
            return
        }
        if (state.retryAfter != null) {
            viewModel.state.update { it.copy(retryAfter = null) }
            showApiErrorDialog()
        }
        // At the limit the diamond replaces the counter; otherwise the counter shows when known.
        val toolbar = binding.toolbar
        if (viewModel.isLimitReached("anime")) {
            toolbar.counter.visibility = View.GONE
            toolbar.diamond.visibility = View.VISIBLE
        } else {
            toolbar.saveCountLayout.isVisible = state.availableSaveCount != null
            toolbar.counter.isVisible = state.availableSaveCount != null
            toolbar.counter.text = state.availableSaveCount?.toString().orEmpty()
            toolbar.diamond.visibility = View.GONE
        }
    }

    private fun canShowEnhancePopup(): Boolean {
        val context = AppContextHolder.getApplication()
        return IxveLioUtils.getIntPref(context, "ENHANCE_ANIME_RESULT_POPUP_SHOW_COUNT") < 3 &&
            !DateUtils.isToday(IxveLioUtils.getLongPref(context, "LAST_TIME_SHOW_ENHANCE_ANIME_RESULT_POPUP"))
    }

    /** The progress message of the transform: shown in the loading dialog. */
    fun showErrorMessage(message: String) {
        showLoadingIfStarted(message)
    }

    fun hideErrorMessage() {
        dismissLoadingDialog()
    }

    /** Shows the current anime image, or the photo while there is none. */
    fun showImageResult() {
        supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment")?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        binding.ivResult.visibility = View.VISIBLE
        val state = viewModel.state.value
        val path = state.currentResult?.animeImagePath?.takeIf { it.isNotEmpty() } ?: state.originalImagePath
        if (path.isNullOrEmpty() || path == shownPath) return
        shownPath = path
        binding.ivResult.load(File(path))
    }

    /** Puts the video result (made on first show) in the media container, once. */
    fun showVideoResult() {
        binding.ivResult.visibility = View.INVISIBLE
        if (supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.media_container, AnimeVideoResultFragment(), "AnimeVideoResultFragment")
                .commitAllowingStateLoss()
        }
    }

    /** Back asks first: leaving drops the result. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showConfirmDialogDefaults(
            this, getString(R.string.popup_back_title), getString(R.string.popup_back_body),
            getString(R.string.common_ok), { finish() }, null, 4
        )
    }
}
