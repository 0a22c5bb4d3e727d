/*
 * Offers three processing tiers in a bottom sheet and reports the chosen Tier through callback
 * after dismissing. High and medium first pass an internet check that uses the shared view model's
 * remote config; low does not. The sheet also closes on any emission of the view model's
 * background flow, and every dismissal logs an analytics event tagged with the session id.
 */
package app.popup

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.binding.SelectTierDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ixvelio.app.remove.R

class SelectTierDialog : BottomSheetDialogFragment() {
    /**
     * Scoped to the parent fragment, so the view model is shared with it. Showing this sheet
     * without a parent fragment makes requireParentFragment throw.
     */
    private val viewModel by viewModels<EditorViewModel>({ requireParentFragment() })

    var listener: (() -> Unit)? = null
    /**
     * An empty string when no session_id argument was given.
     */
    private val sessionId by lazy { arguments?.getString("session_id").orEmpty() }
    private val binding: SelectTierDialogBinding by lazy { SelectTierDialogBinding.inflate(layoutInflater) }

    var callback: DrawingCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_CLOSE", Bundle().apply {
            putString("session_id", sessionId)
        })
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnHighTier.setOnClickListener {
            val activity = requireActivity()
            // When the check returns false, the sheet stays open and no callback runs.
            if (activity.hasInternetConnection(viewModel.remoteConfig)) {
                dismiss()
                callback?.invoke(Tier.HIGH)
            }
        }
        binding.btnMediumTier.setOnClickListener {
            val activity = requireActivity()
            if (activity.hasInternetConnection(viewModel.remoteConfig)) {
                dismiss()
                callback?.invoke(Tier.MID)
            }
        }
        binding.btnLowTier.setOnClickListener {
            dismiss()
            callback?.invoke(Tier.LOW)
        }

        launchOnViewLifecycle {
            // Any value emitted on background closes the sheet.
            viewModel.background.collect { dismiss() }
        }
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
