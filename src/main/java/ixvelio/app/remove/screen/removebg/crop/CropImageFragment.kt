/*
 * Crop step after background removal. onCreate copies the image and mask paths from the navigation
 * arguments into CropViewModel and seeds its crop result with the image file. The view shows a
 * cropper above a row of ratio presets, and tapping a preset goes through RatioEpoxyController
 * into updateCropRatio, which reconfigures the CropImageView. While the view is started, three
 * collectors run: one for the crop result, one for the UI state and ErrorObserver. The binding
 * exists only between onCreateView and onDestroyView.
 */
package ixvelio.app.remove.screen.removebg.crop

import com.google.firebase.analytics.analytics
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.navArgs
import com.google.firebase.Firebase
import app.binding.ColorPickerBinding
import app.removal.jobs.RemoveBackgroundViewModel
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.flow.update
import java.io.File

class CropImageFragment : Fragment() {

    companion object {
        const val INITIAL_STATE_CODE = 0
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so every binding!! in this class throws if
     * it is reached outside that window.
     */
    @JvmField var binding: ColorPickerBinding? = null
    val sharedViewModel: RemoveBackgroundViewModel by activityViewModel()
    private val navArgs: CropImageFragmentArgs by navArgs()

    val viewModel: CropViewModel by viewModel()
    val ratioController: RatioEpoxyController by lazy(RatioControllerFactory())

    /**
     * Original reads the image size from bitmapPath. For a 1200x800 image it fixes a 1200:800
     * aspect and a crop rect of (0,0,1200,800) that covers the whole image; an unknown size falls
     * back to a free aspect. Free unlocks the aspect, and a FixedRatio locks its own x:y.
     */
    internal fun updateCropRatio(ratio: Ratio) {
        when (ratio) {
            Ratio.Original -> {
                val imageSize = viewModel.bitmapPath?.let { viewModel.bitmapHandler.getImageSizeFromPath(it) }

                if (imageSize == null) {
                    (binding!!.cropImageView as CropImageView).setFixedAspectRatio(false)
                } else {
                    (binding!!.cropImageView as CropImageView).setAspectRatio(
                        imageSize.first,
                        imageSize.second
                    )
                    (binding!!.cropImageView as CropImageView).cropRect =
                        Rect(0, 0, imageSize.first, imageSize.second)
                }
            }

            Ratio.Free -> {
                (binding!!.cropImageView as CropImageView).setFixedAspectRatio(false)
            }

            is FixedRatio -> {
                (binding!!.cropImageView as CropImageView).setAspectRatio(
                    ratio.aspectRatioX,
                    ratio.aspectRatioY
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmapPath = navArgs.bitmapPath
        val maskPath = navArgs.maskPath
        viewModel.maskPath = maskPath
        viewModel.bitmapPath = bitmapPath
        // Seeds the result only when it is empty, so a crop already held by the view model is not
        // replaced by the original file.
        if (viewModel.cropResult.value == null) {
            viewModel.cropResult.update { Uri.fromFile(File(bitmapPath)) }
        }

        Firebase.analytics.logEvent(
            "REMOVEBG_RESULT_CROP_LAUNCH",
            Bundle()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ColorPickerBinding.inflate(inflater, container, false).apply {
            binding = this
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // Back and done share CropImageClickListener and are told apart by the integer: 1 here, 0
        // for done.
        binding.back.setOnClickListener(
            CropImageClickListener(
                this, 1
            )
        )
        ratioController.callbacks = CropRatioCallbacks(this)
        // The controller's selection and the cropper both start as Free, so the highlighted chip
        // matches the cropper.
        ratioController.selectedRatio = Ratio.Free
        updateCropRatio(Ratio.Free)

        binding.rvShapes.setItemSpacingDp(8)
        binding.rvShapes.setController(ratioController)
        binding.done.setOnClickListener(
            CropImageClickListener(
                this, 0
            )
        )

        // collect crop state
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) {
            CropStateCollector(this@CropImageFragment)
        }

        // collect ui state
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) {
            // Unlike the other two collectors, this one also gets the repeat block's coroutine
            // scope.
            CropResultCollector(this@CropImageFragment, this)
        }

        // error state
        com.facebook.appevents.h_2.repeatWhileViewStarted(this) {
            ErrorObserver(this@CropImageFragment)
        }
    }
}
