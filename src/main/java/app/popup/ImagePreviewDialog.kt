/*
 * Shows a bottom sheet that previews an image Uri passed in the arguments and, on continue, hands
 * that Uri and a sample flag to EnhanceImageActivity. onCreateDialog supplies the styled sheet,
 * and onViewCreated expands it, reads the arguments, loads the image with Coil and wires the
 * buttons. Cancel and close only dismiss the sheet.
 */
package app.popup

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SelectEnhanceModeDialogBinding
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

class ImagePreviewDialog : BottomSheetDialogFragment() {
    private val binding: SelectEnhanceModeDialogBinding by lazy {
        SelectEnhanceModeDialogBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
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

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        // The Uri is required: missing arguments or a missing IMAGE_URI entry throw
        // IllegalArgumentException here, while a missing IS_SAMPLE entry reads as false.
        val imageUri = requireNotNull(arguments?.getParcelable<Uri>(IMAGE_URI))
        val isSample = arguments?.getBoolean(IS_SAMPLE) == true

        binding.ivSelectedImage.load(imageUri)

        binding.btnContinue.setOnClickListener {
            // The sheet is dismissed before the activity starts. The extras reuse the argument key
            // strings IMAGE_URI and IS_SAMPLE.
            dismiss()
            requireActivity().startActivity(
                Intent(
                    requireContext(),
                    EnhanceImageActivity::class.java
                ).apply {
                    putExtra(IMAGE_URI, imageUri)
                    putExtra(IS_SAMPLE, isSample)
                }
            )
        }
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
    }

    companion object {
        private const val IMAGE_URI = "IMAGE_URI"
        private const val IS_SAMPLE = "IS_SAMPLE"
        const val defaultCode = 0
    }
}
