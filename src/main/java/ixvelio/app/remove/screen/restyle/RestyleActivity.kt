package ixvelio.app.remove.screen.restyle

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import ads2.BillingState
import app.lanrevan.BaseToolActivity
import app.popup.TierSelectCallback
import app.restyle2.CancelClickLogger
import app.restyle2.RestyleClickAction
import app.restyle2.RestyleTypefaces
import app.restyle2.RestyleUiState
import app.restyle2.RestyleViewModel
import app.restyle2.ShowEditorLambda
import app.uistate.UiAction
import app.util.IxveLioUtils
import com.bumptech.glide.Glide
import com.facebook.appevents.h_2
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.databinding.ActivityRestyleBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import paywall.PaywallIntents

/**
 * Restyle: the picked photo (the temp image) is redrawn by the backend in the style chosen from
 * the list; the result can be saved.
 */
class RestyleActivity : BaseToolActivity(), TierSelectCallback {

    companion object {
        const val INIT_MARKER = 0
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRestyleBinding.inflate(layoutInflater)
    }

    /** Created on first use, on the main thread. */
    val viewModel: RestyleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<RestyleViewModel>()
    }

    fun viewModel(): RestyleViewModel = viewModel

    override fun getToolViewModel(): RestyleViewModel = viewModel

    /** The paywall; a purchase refreshes the usage counters. */
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) viewModel.refresh()
    }

    val billingStateLazy: Lazy<BillingState> = inject()

    /** The styles the list was last built from, so an equal list is not rebuilt. */
    private var shownStyles: List<*>? = null

    private var shownImage: String? = null

    private var shownSaveResult: SaveImageResult? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener { onBackPressed() }
        binding.btnSave.setOnClickListener { RestyleClickAction(this, 1).invoke() }
        binding.btnRetry.setOnClickListener {
            val style = viewModel.uiStateFlow.value.selectedStyle
            if (style.isNullOrEmpty()) viewModel.onLoadImage() else viewModel.applyStyle(style)
        }
        // Collected here rather than through collectRestyleStarted, whose m3_2 collector (kind 6)
        // does not apply the state.
        h_2.repeatWhileStarted(this) { viewModel.uiStateFlow.collect { applyState(it) } }
        viewModel.onLoadImage()
    }

    /** Applies one state: the image (restyled, else the original), the styles, save and loading. */
    fun applyState(state: RestyleUiState) {
        val image = state.restyledImagePath ?: state.originalImagePath
        if (image != null && image != shownImage) {
            shownImage = image
            Glide.with(binding.ivResult).load(image).into(binding.ivResult)
        }
        val styles = state.availableStyles
        if (styles != null && styles != shownStyles) {
            shownStyles = styles
            binding.styleList.removeAllViews()
            for (effect in styles.filterIsInstance<Effect>()) {
                val item = layoutInflater.inflate(R.layout.item_restyle_style, binding.styleList, false) as TextView
                item.text = effect.name ?: effect.styleId
                item.tag = effect.styleId
                item.setOnClickListener { onStyleClicked(effect) }
                binding.styleList.addView(item)
            }
        }
        for (i in 0 until binding.styleList.childCount) {
            val item = binding.styleList.getChildAt(i)
            item.isSelected = item.tag != null && item.tag == state.selectedStyle
        }
        binding.btnSave.isEnabled = state.restyledImagePath != null
        val count = state.availableSaveCount
        binding.tvSaveCount.visibility = if (count != null) View.VISIBLE else View.GONE
        binding.tvSaveCount.text = count?.toString() ?: ""
        val isError = state.errorCode != null
        binding.btnRetry.visibility = if (isError) View.VISIBLE else View.GONE
        binding.blockView.visibility = if (state.isLoading || isError) View.VISIBLE else View.GONE
        if (state.isLoading) {
            val message = state.loadingMessageResId?.takeIf { it != 0 }?.let { getString(it) }
            showLoadingIfStarted(message ?: "")
        } else {
            dismissLoadingDialog()
        }
        // Each save result shows the saved dialog once.
        val saveResult = state.saveResult
        if (state.saved && saveResult != null && saveResult !== shownSaveResult) {
            shownSaveResult = saveResult
            // Sample images are left out of the overall saved count.
            if (!isSampleImage) {
                IxveLioUtils.saveSavedImageCount(IxveLioUtils.getSavedImageCount() + 1)
            }
            showSavedImageDialogDefaults(this, saveResult, "", "", null, null, 56)
        }
    }

    private fun onStyleClicked(effect: Effect) {
        val styleId = effect.styleId ?: ""
        Firebase.analytics.logEvent("EDITOR_RESTYLE_CLICK_STYLE", bundleOf("style_id" to styleId))
        viewModel.applyStyle(styleId)
    }

    /** The save popup's premium choice: the paywall. */
    override fun onProSelected() {
        premiumLauncher.launch(PaywallIntents.createIntent(this, "select_restyle_download_popup", null, 12))
    }

    /** The save popup's free choice: a rewarded ad, then the save. */
    override fun onStandardSelected() {
        billingStateLazy.value.launchStandard(this) { rewarded ->
            if (rewarded) viewModel.onAdRewarded() else showNotWatchAdsToast()
        }
    }

    /** A failed style is applied again; a failed style list is loaded again. */
    override fun onUiAction(action: UiAction) {
        when (action) {
            is ShowEditorLambda -> viewModel.applyStyle(action.styleId)
            is RestyleTypefaces -> viewModel.onLoadImage()
        }
    }

    /** Back asks first: leaving drops the restyled result. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        showConfirmDialogDefaults(
            this, getString(R.string.popup_back_title), getString(R.string.popup_back_body),
            getString(R.string.common_ok), RestyleClickAction(this, 0), CancelClickLogger, 4
        )
    }
}
