/*
 * Non-cancelable dialog that collects a custom width and height. The apply button stays disabled
 * until both fields pass SizeInputValidator, and it is checked again after every edit. Apply
 * dismisses the dialog and posts an AspectRatio of the two numbers under "data" with request key
 * "CustomSizeDialogFragment". Cancel and apply each log an analytics event whose name starts with
 * params.eventPrefix().
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.DialogFragment
import app.arguments.string
import ixvelio.app.remove.databinding.DialogTemplateCustomSizeBinding
import app.fragment.dpToPx
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.bumptech.glide.d_2
import com.facebook.appevents.h_2
import androidx.fragment.app.setFragmentResult
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.AspectRatio

class CustomSizeDialogFragment : DialogFragment() {

    private lateinit var binding: DialogTemplateCustomSizeBinding

    /**
     * lazy waits to build params until first use, when trackingPrefix, which is declared below it,
     * can already be read.
     */
    private val params by lazy { CustomSizeDialogParams(trackingPrefix) }
    private val trackingPrefix by string<String>(
        key = null,
        defaultValue = "RESIZE"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTemplateCustomSizeBinding.bind(
            inflater.inflate(
                R.layout.dialog_template_custom_size,
                null,
                false
            )
        )
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val screenWidth = requireContext().resources.displayMetrics.widthPixels
            // This is a 32dp margin on each side. For example, on a 1080 px wide screen where 32dp
            // is 96 px, the window is 1080 - 192 = 888 px wide.
            val horizontalMargin = 32f.dpToPx() * 2
            it.setLayout(
                screenWidth - horizontalMargin,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A transparent window background means only the layout's own background shows inside
            // the window's bounds.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvApply.isEnabled = false
        // These bounds, 100 and 4032, must match the range that SizeInputValidator enforces.
        binding.subTitle.text = getString(
            R.string.dialog_template_custom_size_message,
            100,
            4032
        )

        h_2.setDebouncedClickListener(binding.tvCancel) {
            dismissAllowingStateLoss()
            Firebase.analytics.logEvent(
                params.eventPrefix() + "_CLICK_CANCEL",
                Bundle()
            )
        }
        h_2.setDebouncedClickListener(binding.tvApply) {
            dismissAllowingStateLoss()
            // Both toInt calls depend on the button being enabled only after both texts have
            // passed SizeInputValidator.
            setFragmentResult(
                result = bundleOf(
                    "data" to AspectRatio(
                        binding.wEdt.text.toString().toInt(),
                        binding.hEdt.text.toString().toInt()
                    )
                ),
                requestKey = "CustomSizeDialogFragment"
            )
            Firebase.analytics.logEvent(
                params.eventPrefix() + "_CLICK_APPLY",
                Bundle()
            )
        }
        binding.wEdt.addTextChangedListener(afterTextChanged = { updateApplyButton() })
        binding.wEdt.addTextChangedListener(beforeTextChanged = { _, _, _, _ -> })
        binding.hEdt.addTextChangedListener(afterTextChanged = { updateApplyButton() })
        binding.hEdt.addTextChangedListener(beforeTextChanged = { _, _, _, _ -> })

        d_2.U0(params).a()
    }

    private companion object {

        /**
         * Runs after each edit of either field. "100" and "4032" enable apply, while "", "99",
         * "4033" or "12a" disable it.
         */
        private fun CustomSizeDialogFragment.updateApplyButton() {
            binding.tvApply.isEnabled =
                SizeInputValidator(binding.wEdt.text.toString()) &&
                        SizeInputValidator(binding.hEdt.text.toString())
        }
    }
}
