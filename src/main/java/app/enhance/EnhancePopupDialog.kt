/*
 * Bottom sheet that shows the enhance before/after preview and the save or upgrade actions, driven
 * by EnhanceViewModel. onCreateView inflates the layout and keeps its binding. onViewCreated sizes
 * the sheet before the first draw, wires five click listeners, and collects uiState into updateUi.
 * The activity-result launchers are fields because AndroidX requires registration before the
 * fragment is created.
 */
package app.enhance

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import android.app.Activity
import android.app.Dialog
import androidx.activity.result.contract.ActivityResultContracts
import ads2.BillingState
import org.koin.android.ext.android.inject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import contract.PickImageContract
import app.binding.EditorPanelBinding
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import androidx.core.view.OneShotPreDrawListener

class EnhancePopupDialog : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView; onViewCreated and updateUi require it to be non-null.
     */
    var binding: EditorPanelBinding? = null

    val viewModel: EnhanceViewModel by viewModel()

    /** The paywall: a purchase refreshes the usage counters (CallbackDispatcher kind 14). */
    @JvmField
    val premiumLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { if (it.resultCode == Activity.RESULT_OK) viewModel.refresh() }

    @JvmField
    val billingState: Lazy<BillingState> = inject()

    /**
     * Forwards ad requests to the view model, with this dialog as the host.
     */
    val adHelper: IRewardAsHighlighter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        object : IRewardAsHighlighter {
            override fun showAdsAndHandleResult() {
                viewModel.handleWatchAdEvent(this@EnhancePopupDialog)
            }
        }
    }

    /**
     * A null uri means nothing was picked, so the current input is kept.
     */
    val resultLauncher =
        registerForActivityResult(PickImageContract()) { uri ->
            if (uri != null) {
                viewModel.overrideImageInputPath(uri)
            }
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.bottom_sheet_enhance_anime_result, container, false).also {
            binding = EditorPanelBinding.bind(it)
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expands the bottom sheet to the measured height of the content
        OneShotPreDrawListener.add(view) { EnhancePopupSaveCallback(this, 0).invoke(view) }

        val binding = requireNotNull(binding)
        // All listeners share one class and are told apart by a kind number from 0 to 4.
        binding.mainIcon.setOnClickListener(EnhancePopupClickListener(this, 0))

        val context = requireContext()
        val title = context.getString(R.string.popup_suggest_enhance_title)
        val aiLogo = context.getString(R.string.ai_logo)
        binding.titleView.text = com.facebook.appevents.j_2.L(context, title, aiLogo, 24.0f)

        binding.buttonBuyPro.setOnClickListener(EnhancePopupClickListener(this, 1))
        binding.buttonSaveFree.setOnClickListener(EnhancePopupClickListener(this, 2))
        binding.previewPanel.setOnClickListener(EnhancePopupClickListener(this, 3))
        binding.buttonStart.setOnClickListener(EnhancePopupClickListener(this, 4))

        com.facebook.appevents.h_2.repeatWhileViewStarted(this) {
            // updateUi redraws the panel from the whole state each time, so no earlier state has
            // to be kept.
            viewModel.uiState.collectLatest(this@EnhancePopupDialog::updateUi)
        }
    }

    companion object {
        const val defaultValue = 0
        const val initialIndex = 0
    }
}
