/*
 * Hosts three views over one image, a crop view, a GPU filter view and the graphic overlay view,
 * and shows only the one the current tool needs. Crop options go to the crop view and filters to
 * the filter view. captureBitmap asks whichever view the tool selects for the edited bitmap. The
 * image reaches the crop and graphic views by URI and the filter view by bitmap, so callers must
 * feed both paths.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ixvelio.app.remove.databinding.SnapPhotoEditorViewBinding
import com.canhub.cropper.CropImageView
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import ixvelio.app.remove.screen.photoeditor.navigation.isCrop
import ixvelio.app.remove.screen.photoeditor.navigation.isGraphic
import graphicstate.GraphicListener
import timber.log.Timber
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.SnapGPUImageView
import ixvelio.app.remove.screen.photoeditor.crop.CropOption
import ixvelio.app.remove.screen.photoeditor.crop.FixedRatio
import ixvelio.app.remove.screen.photoeditor.crop.FlipVerticalCrop
import ixvelio.app.remove.screen.photoeditor.crop.FreeCrop
import ixvelio.app.remove.screen.photoeditor.crop.ResetCrop
import ixvelio.app.remove.screen.photoeditor.crop.FullImage
import ixvelio.app.remove.screen.photoeditor.crop.Flip
import ixvelio.app.remove.screen.photoeditor.crop.Rotate
import ixvelio.app.remove.screen.photoeditor.crop.CropRatio
import ixvelio.app.remove.screen.photoeditor.crop.Square
import ixvelio.app.remove.screen.photoeditor.crop.Ratio45
import ixvelio.app.remove.screen.photoeditor.crop.Ratio916
import ixvelio.app.remove.screen.photoeditor.crop.x
import ixvelio.app.remove.screen.photoeditor.crop.y
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool

class SnapPhotoEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, DEFAULT_STYLE) {

    private val binding: SnapPhotoEditorViewBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.snap_photo_editor_view, this)
        binding = findComponents()
    }

    private fun findComponents() = SnapPhotoEditorViewBinding.bind(this)

    private val cropImageView: CropImageView get() = binding.cropImageView
    /**
     * These initializers read binding set in the init block above, so they must stay below it.
     */
    private val filterView: SnapGPUImageView = binding.filterView
    val graphicView: EditorGraphicView = binding.graphicView

    var filter
        get() = filterView.filter
        /**
         * The JVM name keeps this setter from sharing its name with setFilter below.
         */
        @JvmName("updateFilter") set(value) {
            filterView.filter = value
        }

    /** Shows the image through [filter]; null shows it unfiltered. */
    fun setFilter(filter: GPUImageFilter?) {
        filterView.filter = filter
    }

    fun setGraphicListener(listener: GraphicListener) {
        graphicView.listener = listener
    }

    fun setImageUri(uri: Uri?) {
        val message = "SnapPhotoEditorView - setImageUri() - ${uri?.path}"
        // The tag applies only to the next logging call, the Timber.d below.
        Timber.tag("LogService")
        Timber.d(message)
        // Only the first URI is loaded into the crop view; later calls leave its image unchanged,
        // while the graphic view still takes each new URI.
        if (cropImageView.imageUri == null) {
            cropImageView.setImageUriAsync(uri)
        }
        graphicView.setImageURI(uri)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        filterView.setImage(bitmap)
    }

    fun setTool(tool: EditorTool) {
        cropImageView.isVisible = tool == EditorTool.CROP
        // The filter view serves both the filter and the adjust tools.
        filterView.isVisible = tool in listOf(EditorTool.FILTER, EditorTool.ADJUST)
        graphicView.isVisible = tool.isGraphic
    }

    fun resetCrop() {
        cropImageView.resetCropRect()
        cropImageView.setFixedAspectRatio(false)
    }

    fun setCropOption(cropItem: CropOption) {
        when (cropItem) {
            is FullImage -> {
                cropImageView.resetCropRect()
                // Sets the ratio to the whole image's, so a 3000 by 2000 image gives 3:2. When the
                // rect is null, the crop rect is only reset.
                val screenRect = cropImageView.wholeImageRect
                if (screenRect != null) {
                    cropImageView.setAspectRatio(screenRect.width(), screenRect.height())
                }
            }
            is Flip -> {
                cropImageView.flipImageHorizontally()
            }
            is Rotate -> {
                cropImageView.rotateImage(90)
            }
            is CropRatio -> {
                // CropRatio and FreeCrop both release the fixed aspect ratio.
                cropImageView.setFixedAspectRatio(false)
            }
            is Square -> {
                cropImageView.setAspectRatio(1, 1)
            }
            is Ratio45 -> {
                cropImageView.setAspectRatio(4, 5)
            }
            is Ratio916 -> {
                cropImageView.setAspectRatio(9, 16)
            }
            is FixedRatio -> {
                cropImageView.setAspectRatio(cropItem.x, cropItem.y)
            }
            is FreeCrop -> {
                cropImageView.setFixedAspectRatio(false)
            }
            is FlipVerticalCrop -> {
                cropImageView.flipImageVertically()
            }
            is ResetCrop -> {
                resetCrop()
            }
        }
    }

    /**
     * Branches are checked in the order crop, filter or adjust, then graphic. The result is null
     * when the tool matches none of them, or when the chosen view throws; the exception is logged,
     * not rethrown. The crop branch ignores the bitmap argument and crops the crop view's own
     * image.
     */
    fun captureBitmap(tool: EditorTool, bitmap: Bitmap): Bitmap? {
        var resultBitmap: Bitmap? = null
        try {
            when {
                tool.isCrop -> {
                    resultBitmap = cropImageView.getCroppedImage()
                }
                tool in listOf(EditorTool.FILTER, EditorTool.ADJUST) -> {
                    resultBitmap = filterView.applyFilter(bitmap)
                }
                tool.isGraphic -> {
                    resultBitmap = graphicView.exportBitmap(bitmap)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        return resultBitmap
    }

    companion object {
        private const val DEFAULT_STYLE = 0
    }
}
