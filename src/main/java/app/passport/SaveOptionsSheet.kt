/*
 * Hosts the passport save options in an expanded bottom-sheet dialog. onCreate writes the template
 * from the fragment arguments into the shared uiState2. onCreateView inflates the binding, sets
 * SaveOptionsContent as the compose content and logs a launch event. onViewCreated then collects
 * uiState2 while the view is started. The binding exists only between onCreateView and
 * onDestroyView.
 */
package app.passport

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.binding.NorviTraBottomSheetSaveOptionsBinding
import ixvelio.app.remove.screen.home.IxveLioTheme
import com.facebook.appevents.h_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import pc.c_2
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate

class SaveOptionsSheet : BottomSheetDialogFragment() {

    /**
     * Resolved lazily through Koin, and read by SaveOptionsContent through its receiver.
     */
    val viewModel: NorviTraViewModel by viewModel()

    private var _binding: NorviTraBottomSheetSaveOptionsBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException while _binding is null, which is before
     * onCreateView and after onDestroyView.
     */
    val binding get() = requireNotNull(_binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "template" argument gives null, and that null is then written into the state
        // as the template.
        val template = arguments?.getParcelable<PassportTemplate>("template")
        // Runs before the view exists, so the first collected state already carries this template.
        // Mask 3 keeps the option and the plan.
        viewModel.uiState2.update { old ->
            PassportUiState.`copy$default`(old as PassportUiState, null, null, template, 3)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle).apply {
            // The sheet opens expanded rather than at its collapsed height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.addBottomSheetCallback(c_2(this, 2))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = NorviTraBottomSheetSaveOptionsBinding.inflate(inflater, container, false)
        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                IxveLioTheme {
                    SaveOptionsContent()
                }
            }
        }
        // The event is sent with an empty parameter bundle each time the view is created, so a
        // recreated view logs it again.
        val parameters = Bundle()
        Firebase.analytics.logEvent("PASSPORT_MAKER_SAVE_OPTION_LAUNCH", parameters)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment itself
        // stays alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.repeatWhileViewStarted(this) {
            // collectLatest cancels the handling of a state as soon as a newer one arrives.
            viewModel.uiState2.collectLatest(SubtitleUpdater(this@SaveOptionsSheet, null) as suspend (Any?) -> Unit)
        }
    }

    companion object {
        const val DEFAULT_KIND = 0
    }
}
