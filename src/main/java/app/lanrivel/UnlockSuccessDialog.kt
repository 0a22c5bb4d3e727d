/*
 * Shows the Super Erase unlock-success dialog. Creating the dialog turns the enabled flag on
 * through ObserveStateCoroutine2. The view is inflated and bound by hand, and its single OK button
 * closes the dialog.
 */
package app.lanrivel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import app.binding.LayerLockBinding

class UnlockSuccessDialog : DialogFragment() {

    private var binding: LayerLockBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, R.style.CenterDialog)

        // The flag is set as soon as the fragment is created, before the user has seen or
        // confirmed the dialog.
        lifecycleScope.launch {
            ObserveStateCoroutine2()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        getDialog()?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val layoutId = R.layout.dialog_super_erase_unlock_success
        val rootView = inflater.inflate(layoutId, container, false)

        val okButtonId = R.id.button_ok
        // A layout without button_ok throws here, and the message names the resource of the
        // missing id.
        val okButton = ViewBindings.findChildViewById<MaterialButton>(rootView, okButtonId)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(okButtonId))

        // The root view is cast to LinearLayout, so the layout's root element must be one.
        binding = LayerLockBinding(rootView as LinearLayout, okButton)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.okButton?.setOnClickListener { dismiss() }
    }

    companion object {
        const val ADD: Int = 0x0
    }
}
