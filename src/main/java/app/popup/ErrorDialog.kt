/*
 * Shows a non-cancelable, centered error dialog whose OK button only dismisses it. The caller sets
 * type before the view is created, and onViewCreated reads it once to choose the content.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ErrorPopupBinding
import ixvelio.app.remove.R
import popup.NetworkErrorType

class ErrorDialog : DialogFragment() {
    /**
     * Defaults to INTERNET, which keeps the icon and texts inflated from the layout. Only API
     * swaps them in onViewCreated, and any other value also keeps the layout's content.
     */
    @JvmField
    var type = NetworkErrorType.INTERNET

    private val binding: ErrorPopupBinding by lazy { ErrorPopupBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        // With this false, the OK button is the only way to close the dialog.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (type == NetworkErrorType.API) {
            binding.ivIcon.setImageResource(R.drawable.ic_server_error)
            binding.tvTitle.text = getString(R.string.popup_error_unknown_title)
            binding.tvMessage.text = getString(R.string.popup_error_unknown_body)
        }
        binding.btnOk.setOnClickListener { dismiss() }
    }

    companion object {
        const val defaultCode = 0
    }
}
