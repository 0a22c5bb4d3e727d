/*
 * Bottom sheet that shows a template's thumbnail at the template's aspect ratio and asks the user
 * to confirm. show() registers the caller's listener for the
 * "BackgroundGenerationConfirmDialogFragment" key and passes the template in the arguments. The
 * close button only dismisses, while "try now" sends true under that key and then dismisses. The
 * sheet opens expanded with a 600dp peek height.
 */
package app.dialogs

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import app.arguments.data
import app.binding.AnimeImageResultBinding
import app.fragment.dpToPx
import com.facebook.appevents.h_2
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import coil.request.ImageRequest
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.home.view.HomeTemplateHelper
import coil.imageLoader

class BackgroundConfirmDialogFragment : BottomSheetDialogFragment() {

    private lateinit var binding: AnimeImageResultBinding
    /**
     * Filled from the "data" argument that show() sets; onViewCreated forces it with !!, so the
     * sheet must be opened through show() or given the same argument.
     */
    private val template by data<Template>("data")

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Returning a BottomSheetDialog here is what lets the later casts of dialog to
        // BottomSheetDialog hold.
        return BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dialogView =
            inflater.inflate(R.layout.dialog_fragment_background_generation_confirm, null, false)
        binding = AnimeImageResultBinding.bind(dialogView)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        h_2.setDebouncedClickListener(binding.ivClose) {
            dismiss()
        }

        h_2.setDebouncedClickListener(binding.btnTryNow) {
            // Only confirmation reaches the caller; closing through ivClose or any other dismissal
            // sends no result.
            setFragmentResult("BackgroundGenerationConfirmDialogFragment", bundleOf("data" to true))
            dismiss()
        }
        // This is the full screen width in pixels, not the window's width, and loadThumbnail
        // receives it as resolution.
        val resolution = Resources.getSystem().displayMetrics.widthPixels
        val templateAssets = HomeTemplateHelper.moreItemTemplate

        // The callback takes the uri that loadThumbnail hands back and loads it into imBg with the
        // context's Coil image loader, showing the placeholder until the image arrives.
        HomeTemplateHelper.loadThumbnail(binding.imBg, template!!, resolution, { uri ->
            with(binding) {
                val context = imBg.context
                val imageLoader = context.imageLoader

                val thumBuilder = ImageRequest.Builder(context)
                    .data(uri)
                    .target(imBg)
                    .placeholder(R.drawable.ic_image_place_holder)

                val request = thumBuilder.build()
                imageLoader.enqueue(request)
            }
        })

        // Reassigning layoutParams applies the new ratio. For example, width 9 and height 16 give
        // "9:16", and ConstraintLayout sizes imBg in those proportions.
        binding.imBg.layoutParams = binding.imBg.layoutParams.apply {
            this as ConstraintLayout.LayoutParams
            val aspectRatio = template!!.aspectRatio
            dimensionRatio = "${aspectRatio.width}:${aspectRatio.height}"
        }

        (dialog as BottomSheetDialog).behavior.state =
            BottomSheetBehavior.STATE_EXPANDED
        (dialog as BottomSheetDialog).behavior.peekHeight =
            dpToPx(600f)
        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(pc.f_2(this, 1))
    }

    companion object {
        /** Shows the sheet for [template]; [listener] gets its "try now" under the sheet's key. */
        fun show(fragmentManager: FragmentManager, owner: LifecycleOwner, template: Template, listener: FragmentResultListener) {
            // The listener is registered before the sheet is shown and is bound to owner, so it
            // gets results only while owner is started and is cleared when owner is destroyed.
            fragmentManager.setFragmentResultListener("BackgroundGenerationConfirmDialogFragment", owner, listener)
            BackgroundConfirmDialogFragment().apply { arguments = bundleOf("data" to template) }.show(fragmentManager, null)
        }
    }
}
