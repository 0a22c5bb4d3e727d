/*
 * Bottom sheet that lists aspect ratio options and reports the picked one to its caller through
 * the fragment result API. show stores the current ratio in the fragment, registers the caller's
 * listener under REQUEST_KEY and shows the sheet. onViewCreated fills a ResizeController with the
 * templates from RemoteConfigManager.getWhiteTemplates minus those for which j_2.S is true, and
 * preselects the option whose ratio equals the stored one. A tap sends that option's ratio under
 * key "data" and dismisses the sheet.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.facebook.appevents.h_2
import com.facebook.appevents.j_2
import app.billing.RemoteConfigManager
import app.fragment.FlowUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.BackgroundGenerationResizeBottomSheetBinding
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeController

class ResizeBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Held through FlowUtils.persisted under key "data", with AspectRatio(1000, 1000) as the
     * default.
     */
    private var originAspectRatio: AspectRatio by FlowUtils.persisted(AspectRatio(1000, 1000), "data")

    private lateinit var binding: BackgroundGenerationResizeBottomSheetBinding

    /**
     * Lazy, so one controller is created per fragment instance on first use.
     */
    private val controller by lazy { ResizeController() }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with no parent and attachToParent false; the returned root is what the fragment
        // places in the dialog.
        binding = BackgroundGenerationResizeBottomSheetBinding.inflate(
            inflater,
            null,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        h_2.setDebouncedClickListener(binding.ivCancel) { dismiss() }

        // Setup ratio options
        val original = Template(
            id = "Template_Original_Id",
            aspectRatio = originAspectRatio,
            background = Background(color = "#ffffff"),
            titleIdName = "common_original"
        )

        binding.rcvOptions.setItemSpacingDp(12)

        val templates = RemoteConfigManager.getWhiteTemplates()
            .filterNot { j_2.S(it) }
            .toMutableList()

        binding.rcvOptions.setController(controller)
        controller.items = templates
        controller.callback = { template ->
            setFragmentResult(REQUEST_KEY, bundleOf("data" to template.aspectRatio))
            dismiss()
        }
        // When no option's ratio equals the stored one, selectedTemplate is null and nothing is
        // preselected.
        controller.selectedTemplate = templates.firstOrNull { it.aspectRatio == originAspectRatio }

        Firebase.analytics.logEvent("SNAP_BG_BACKGROUND_GENERATION_LAUNCH", Bundle())
    }

    companion object {
        private const val REQUEST_KEY = "ResizeBackgroundGenerationBottomSheetFragment"

        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            aspectRatio: AspectRatio,
            listener: FragmentResultListener
        ) {
            val fragment = ResizeBottomSheetFragment()
            fragment.originAspectRatio = aspectRatio
            // The listener is tied to lifecycleOwner, so results are delivered only while that
            // owner is at least started, and the listener is removed when it is destroyed.
            fragmentManager.setFragmentResultListener(REQUEST_KEY, lifecycleOwner, listener)
            fragment.show(fragmentManager, null)
        }
    }
}
