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

    private val binding by lazy { DownloadEnhanceImageSelectionDialogBinding.inflate(layoutInflater) }
    val viewModel: TierViewModel by viewModel()

    var listener: TierSelectCallback? = null

    private val service: String
        get() = arguments?.getString("BUNDLE_SERVICE").orEmpty()

    override fun onAttach(context: Context) {
        super.onAttach(context)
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
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with (binding){
            vHighQuality.setOnClickListener {
                listener?.onProSelected()
            }

            vBestQuality.setOnClickListener {
                listener?.onStandardSelected()
            }
        }

        Firebase.analytics.logEvent("POPUP_SELECT_TIER_LAUNCH", Bundle().apply {
            putString("session_id", "")
            putString("image_id", "")
            putAll(bundleOf("service_mode" to service))
        })

        h_2.H(this) { TierStateCollector(this@SelectTierSheet).invokeSuspend() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
