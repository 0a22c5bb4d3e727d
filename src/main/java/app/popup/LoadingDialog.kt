/*
 * Shows an undimmed loading dialog with a spinning icon and an optional title line that can rotate
 * through several titles. Title and cancelability are backed by fragment arguments through
 * BundleArgumentDelegate objects, which are exposed with their KProperty array so Java code can
 * set them. onViewCreated reads the titles, starts the cycling coroutine and starts the spin.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import app.fragment.BundleArgumentDelegate
import ixvelio.app.remove.databinding.LoadingDialogBinding
import kotlin.reflect.KProperty
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

class LoadingDialog : DialogFragment() {
    @JvmField
    val dialogTitle = BundleArgumentDelegate("dialog_title", "")
    @JvmField
    val cancelable = BundleArgumentDelegate("cancelable", false)
    private val titleText: Any? by dialogTitle
    private val canDismiss: Any? by cancelable
    private val binding: LoadingDialogBinding by lazy { LoadingDialogBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // canDismiss is typed Any?, so only a stored Boolean true makes the dialog cancelable;
        // null or any other value leaves it non-cancelable.
        isCancelable = canDismiss == true
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after the base onStart has shown the dialog window and drops the dimming, so the
        // screen behind stays fully visible.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The titles are read as a string list under the same key as dialogTitle. When there is no
        // list, the text view is hidden and no cycling starts.
        val titleArray = arguments?.getStringArrayList("dialog_title") ?: emptyList()

        binding.vContent.isVisible = titleArray.isNotEmpty()
        binding.vContent.text = titleArray.firstOrNull() ?: ""
        if (titleArray.size > 1) {
            // Cycle through the titles while the view is alive
            viewLifecycleOwner.lifecycleScope.launch {
                // The loop runs in the view lifecycle scope, so it stops at onDestroyView.
                while (isActive) {
                    delay(1500)
                    // The next index comes from the position of the current text. With titles [A,
                    // B, C] and text C, 2 + 1 = 3 wraps to 0, giving A. Text not in the list gives
                    // -1 + 1 = 0, and a repeated title always resumes after its first occurrence.
                    val nextIndex = (titleArray.indexOf(binding.vContent.text.toString()) + 1).let {
                        if (it >= titleArray.size) 0 else it
                    }
                    binding.vContent.text = titleArray[nextIndex]
                }
            }
        }
        binding.vSpinner.startAnimation(getRotateAnimation())
    }

    /** One turn a second, repeated while the dialog shows. */
    private fun getRotateAnimation(): Animation =
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }

    companion object {
        /** The delegated properties, for Java callers of dialogTitle/cancelable.setValue. */
        @JvmField
        val properties: Array<KProperty<*>> = arrayOf(LoadingDialog::titleText, LoadingDialog::canDismiss)
    }
}
