/*
 * Bottom sheet offering a standard or pro choice for one service. The host receives the choice
 * through TierSelectCallback when the attaching context implements it. Both choices go through
 * TierSelectClickListener. Every onViewCreated logs a launch event tagged with the service.
 * TierStateCollector is started through h_2.repeatWhileViewStarted. Create the sheet with
 * newInstance so the service argument is set, because without it the service reads as an empty
 * string.
 */
package app.popup

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.binding.DownloadEnhanceImageSelectionDialogBinding
import com.facebook.appevents.h_2
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R

class SelectTierSheet : BottomSheetDialogFragment() {

    /**
     * Inflated on first access, from onCreateView, and then held for the life of this fragment
     * object.
     */
    @JvmField
    val binding = lazy { DownloadEnhanceImageSelectionDialogBinding.inflate(layoutInflater) }
    val viewModel: SubscriptionViewModel by viewModel()

    @JvmField
    var listener: TierSelectCallback? = null

    val service: String
        get() = arguments?.getString("BUNDLE_SERVICE").orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the context is not a TierSelectCallback. Because the field is public, a
        // caller can also assign it directly.
        if (context is TierSelectCallback) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.ActionSheetStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // pro and free are the layout's two choices; TierSelectClickListener logs the tap, calls
        // the listener and closes the sheet (action 0: standard, any other: pro).
        with (binding.value){
            // Action 1 selects pro and action 0 selects standard.
            pro.setOnClickListener(TierSelectClickListener(this@SelectTierSheet, 1))

            free.setOnClickListener(TierSelectClickListener(this@SelectTierSheet, 0))
        }

        // The event bundle carries the service under "service_mode" alongside the session and
        // image keys.
        Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH", Bundle().apply {
            putString("session_id", "")
            putString("image_id", "")
            putAll(bundleOf("service_mode" to service))
        })

        // The block creates a fresh TierStateCollector on each invocation, so no collector state
        // carries over between runs.
        h_2.repeatWhileViewStarted(this) { TierStateCollector(this@SelectTierSheet).invokeSuspend() }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /** The sheet for [service] (a tool id: "restyle", "sky_wizard", ...). */
        @JvmStatic
        fun newInstance(service: String): SelectTierSheet =
            SelectTierSheet().apply { arguments = bundleOf("BUNDLE_SERVICE" to service) }
    }
}
