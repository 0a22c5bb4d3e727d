package ixvelio.app.remove.screen.restore

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import ads2.BillingState
import app.lanrevan.BaseToolActivity
import app.popup.TierSelectCallback
import app.remove.editor.ActivityStateCollector
import app.remove.editor.ImageResultFragment
import app.remove.editor.RestorationClickListener
import app.remove.editor.RestorationTabMarker
import app.remove.editor.RestorationViewModel
import app.uistate.UiAction
import app.util.IxveLioUtils
import com.facebook.appevents.h_2
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.ActivityRestorationBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import paywall.PaywallIntents

/**
 * Photo restoration: the picked photo is restored by the backend and shown before/after, as an
 * image or as a generated video; the result can be saved or shared.
 */
class RestorationActivity : BaseToolActivity(), TierSelectCallback {

    companion object {
        const val INIT_FLAG = 0
        const val INIT_MARKER = 0
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRestorationBinding.inflate(layoutInflater)
    }

    val viewModel: RestorationViewModel by koinViewModel()

    /** The paywall's result: a purchase refreshes the usage counters (CallbackDispatcher kind 26). */
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.refresh()
    }

    val billingStateLazy: Lazy<BillingState> = inject()

    override fun getToolViewModel(): RestorationViewModel = viewModel

    fun viewModel(): RestorationViewModel = viewModel

    /** Premium users skip the free save counter. */
    val isPremium: Boolean
        get() = IxveLioUtils.blockUntilDone()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        binding.btnRetry.setOnClickListener(RestorationClickListener(this, 0))
        binding.imageTab.setOnClickListener(RestorationClickListener(this, 1))
        binding.videoTab.setOnClickListener(RestorationClickListener(this, 2))
        binding.btnBack.setOnClickListener(RestorationClickListener(this, 3))
        val share = binding.saveCountBadge
        share.save.setOnClickListener(RestorationClickListener(this, 4))
        share.shareMore.setOnClickListener(RestorationClickListener(this, 5))
        share.shareFacebook.setOnClickListener(RestorationClickListener(this, 6))
        share.shareInstagram.setOnClickListener(RestorationClickListener(this, 7))
        share.shareTikTok.setOnClickListener(RestorationClickListener(this, 8))
        h_2.repeatWhileStarted(this) { ActivityStateCollector(this@RestorationActivity).collectState() }
    }

    /** Back asks first: leaving drops the restored result. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showConfirmDialogDefaults(
            this, getString(R.string.popup_back_title), getString(R.string.popup_back_body),
            getString(R.string.common_ok), { finish() }, null, 4
        )
    }

    /** The save popup's premium choice: the paywall. */
    override fun onProSelected() {
        premiumLauncher.launch(PaywallIntents.createIntent(this, "select_restoration_download_popup", null, 12))
    }

    /** The save popup's free choice: a rewarded ad, then the save. */
    override fun onStandardSelected() {
        billingStateLazy.value.launchStandard(this) { rewarded ->
            if (rewarded) viewModel.onAdRewarded() else showNotWatchAdsToast()
        }
    }

    /**
     * An error's retry: the restore's errors carry the videoTab marker and run the restore again;
     * the video's carry imageTab and make the video again.
     */
    override fun onUiAction(action: UiAction) {
        when {
            action === RestorationTabMarker.videoTab -> viewModel.loadAvailableSaveCount()
            action === RestorationTabMarker.imageTab -> viewModel.fetchVideoUrlIfMissing()
        }
    }

    fun showLoading(message: String) {
        showLoadingIfStarted(message)
    }

    fun hideLoading() {
        dismissLoadingDialog()
    }

    /** Puts the before/after image result in the media container, once. */
    fun showImageResult() {
        if (supportFragmentManager.findFragmentByTag("RestorationImageResultFragment") == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.media_container, ImageResultFragment(), "RestorationImageResultFragment")
                .commitAllowingStateLoss()
        }
    }
}
