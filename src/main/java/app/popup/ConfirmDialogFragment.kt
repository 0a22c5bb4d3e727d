/*
 * Shows a modal dialog with confirm and cancel actions whose texts and callbacks are set through
 * public fields before it is shown. onViewCreated copies those fields into the inflated layout.
 * Each button runs its own callback and then dismisses the dialog.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.ConfirmDialogBinding
import ixvelio.app.remove.R

class ConfirmDialogFragment : DialogFragment() {
    /**
     * Inflated on first access and then kept, so every onCreateView call on this instance returns
     * the same root view.
     */
    val binding: ConfirmDialogBinding by lazy {
        ConfirmDialogBinding.inflate(layoutInflater)
    }
    /**
     * These fields are read only in onViewCreated, so changes made after the view exists never
     * reach the screen.
     */
    @JvmField
    var title: String? = ""
    @JvmField
    var okText: String? = ""
    @JvmField
    var cancelText: String? = ""
    @JvmField
    var message: String? = ""
    @JvmField
    var onConfirm: (() -> Any?)? = null
    @JvmField
    var onCancel: (() -> Any?)? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the framework title bar; the layout's own tvTitle is used
        // instead.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        // Back presses and outside taps no longer close the dialog, so only the two buttons
        // dismiss it.
        isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null or empty title hides tvTitle with GONE, so it takes no space.
        if (!title.isNullOrEmpty()) {
            binding.tvTitle.text = title
        } else {
            binding.tvTitle.visibility = View.GONE
        }
        binding.tvContent.text = message
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = okText
        // The callback runs before dismiss(), while the fragment is still attached.
        binding.vConfirm.setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
        binding.vCancel.setOnClickListener {
            onCancel?.invoke()
            dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
