/*
 * Shows a non-cancelable, centered confirmation dialog with two buttons. Cancel only closes it;
 * the settings button closes it and then runs the caller-supplied listener.
 */
package app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import ixvelio.app.remove.databinding.DialogPermissionBinding
import ixvelio.app.remove.R

class ConfirmDialog() : DialogFragment() {
    /**
     * Held only in memory, not in the arguments, so a fragment that the system rebuilds starts
     * with this null and the settings button then just dismisses.
     */
    var listener: (() -> Unit)? = null

    private val binding: DialogPermissionBinding by lazy { DialogPermissionBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        // With this false, back presses and outside touches leave the dialog open, so the two
        // buttons are the only way out.
        isCancelable = false
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vCancel.setOnClickListener { dismiss() }
        binding.vGoSetting.setOnClickListener { dismiss();listener?.invoke() }
    }

    companion object {
        const val defaultCode = 0
    }
}
