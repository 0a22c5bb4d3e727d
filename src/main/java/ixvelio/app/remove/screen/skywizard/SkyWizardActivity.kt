package ixvelio.app.remove.screen.skywizard

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ads2.BillingState
import app.binding.EditorBinding
import app.lanrevan.BaseToolActivity
import app.popup.TierSelectCallback
import com.airbnb.epoxy.EpoxyRecyclerView
import com.facebook.appevents.h_2
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.data.PhotoBackground
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import paywall.PaywallIntents

/**
 * Sky wizard: the sky of the picked photo (the temp image) is found by the backend and replaced
 * by a sky chosen from the categories; its strength and a colour filter are set with sliders,
 * with undo, redo, revert and press-and-hold compare. Saving draws the result in full size.
 */
class SkyWizardActivity : BaseToolActivity(), TierSelectCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /** Set in onCreate; the state applier and the listeners read it. */
    @JvmField
    var binding: EditorBinding? = null

    /** Created on first use, on the main thread. */
    val viewModel: SkyWizardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<SkyWizardViewModel>()
    }

    override fun getToolViewModel(): SkyWizardViewModel = viewModel

    @JvmField
    val backgroundSelectionController = SkyBackgroundSelectionController { onBackgroundSelected(it) }

    /** A fragment over the editor (none here); while one is added, no loading dialog is shown. */
    @JvmField
    var currentFragment: Fragment? = null

    /** Sample images are left out of the overall saved count. */
    @JvmField
    var skipSaveCounter: Boolean? = null

    /** The paywall; a purchase refreshes the counters and saves (SkyWizardCallback kind 0). */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) viewModel.startRefresh()
        }

    @JvmField
    val billingStateLazy: Lazy<BillingState> = inject()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        skipSaveCounter = isSampleImage
        val root = layoutInflater.inflate(R.layout.activity_sky_wizard, null) as ConstraintLayout
        val binding = EditorBinding(
            root,
            root.findViewById<ImageButton>(R.id.btn_undo),
            root.findViewById<View>(R.id.block_view),
            root.findViewById<ConstraintLayout>(R.id.layout_content),
            root.findViewById<ImageView>(R.id.btn_filter),
            root.findViewById<TextView>(R.id.btn_retry),
            root.findViewById<SkyWizardEditorView>(R.id.editor_view),
            root.findViewById<ConstraintLayout>(R.id.filter_layout),
            root.findViewById<TextView>(R.id.tv_filter_value),
            root.findViewById<ImageButton>(R.id.btn_compare),
            root.findViewById<ImageButton>(R.id.btn_redo),
            root.findViewById<EpoxyRecyclerView>(R.id.rcv_backgrounds),
            root.findViewById<SaveButton>(R.id.btn_save),
            root.findViewById<TextView>(R.id.tv_sky_value),
            root.findViewById<Slider>(R.id.slider_filter),
            root.findViewById<Slider>(R.id.slider_sky),
            root.findViewById<TabLayout>(R.id.tab_categories),
            root.findViewById<TextView>(R.id.btn_revert),
            root.findViewById<TextView>(R.id.tv_title),
            root.findViewById<Toolbar>(R.id.toolbar),
            root.findViewById<ImageButton>(R.id.btn_back),
        )
        this.binding = binding
        setContentView(root)
        (binding.recyclerView as EpoxyRecyclerView).setController(backgroundSelectionController)
        binding.labelOne.setOnClickListener(SkyWizardClickListener(this, 0))
        binding.secondaryImage.setOnClickListener(SkyWizardClickListener(this, 1))
        binding.imageTwo.setOnClickListener(SkyWizardClickListener(this, 2))
        binding.labelFour.setOnClickListener(SkyWizardClickListener(this, 3))
        binding.maskImage.setOnClickListener(SkyWizardClickListener(this, 4))
        binding.toolbarRow.setOnTouchListener(SkyWizardTouchListener(this, 1))
        binding.canvasLayout.setOnTouchListener(SkyWizardTouchListener(this, 0))
        binding.primaryImage.setOnClickListener { showFilterLayout() }
        (binding.controlRowTwo as Slider).addOnChangeListener(SkyWizardSliderListener(this, 0))
        (binding.controlRowOne as Slider).addOnChangeListener(SkyWizardSliderListener(this, 1))
        (binding.badgeImage as SaveButton).setOnClick { onSaveClicked() }
        @Suppress("UNCHECKED_CAST")
        val uiState = viewModel.uiState as StateFlow<SkyWizardUiModel>
        h_2.repeatWhileStarted(this) { uiState.collect { SkyWizardStateApplier(this@SkyWizardActivity, null).invoke(it, null) } }
        @Suppress("UNCHECKED_CAST")
        val busy = viewModel.busy as StateFlow<Boolean>
        h_2.repeatWhileStarted(this) { busy.collect { SkyWizardLoadingSetter(this@SkyWizardActivity, null).invoke(it, null) } }
        Firebase.analytics.logEvent("SKY_EDITOR_LAUNCH", Bundle())
    }

    /** A tapped sky becomes the shown one; it is kept in the history for undo. */
    fun onBackgroundSelected(background: PhotoBackground) {
        val viewModel = viewModel
        viewModel.undoStack.push(background.url)
        viewModel.redoStack.clear()
        @Suppress("UNCHECKED_CAST")
        (viewModel.uiState as MutableStateFlow<SkyWizardUiModel>).update { it.copy(selectedItemId = background.url) }
        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_EFFECT", bundleOf("effect_name" to background.name))
    }

    /** Undo and redo are enabled while there is something to take back or bring back. */
    fun refreshUi() {
        val binding = binding ?: return
        binding.secondaryImage.isEnabled = viewModel.undoStack.isNotEmpty()
        binding.imageTwo.isEnabled = viewModel.redoStack.isNotEmpty()
    }

    fun showFilterLayout() {
        binding?.overlayView?.visibility = View.VISIBLE
    }

    fun hideFilterLayout() {
        binding?.overlayView?.visibility = View.GONE
    }

    /**
     * Premium saves at once; a used-up daily limit shows the limit sheet; else the tier sheet
     * offers the paywall or a rewarded ad.
     */
    private fun onSaveClicked() {
        Firebase.analytics.logEvent("SKY_EDITOR_CLICK_SAVE", Bundle())
        if (passSaveGate("sky_wizard", { viewModel.isLimitReached("sky_wizard") }, this)) viewModel.startRefresh()
    }

    /** The save popup's premium choice: the paywall (DownloadPopupAction kind 2). */
    override fun onProSelected() {
        premiumLauncher.launch(PaywallIntents.createIntent(this, "select_sky_wizard_download_popup", null, 12))
    }

    /** The save popup's free choice: a rewarded ad, then the save (SkyWizardActivityLambda kind 0). */
    override fun onStandardSelected() {
        billingStateLazy.value.launchStandard(this, SkyWizardActivityLambda(this, 0))
    }

    /** Back asks first: leaving drops the new sky. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val binding = binding
        if (binding != null && binding.overlayView.visibility == View.VISIBLE) {
            hideFilterLayout()
            return
        }
        showConfirmDialogDefaults(
            this, getString(R.string.popup_back_title), getString(R.string.popup_back_body),
            getString(R.string.common_ok), { finish() }, null, 4
        )
    }
}
