package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import coil.request.Disposable
import ixvelio.app.remove.databinding.SkyWizardEditorViewBinding

/**
 * The sky editor's canvas, layered as the saved image is: the photo, the colour filter, and the
 * chosen sky over the sky region (the mask keeps the rest of the photo). While comparing, only
 * the photo shows.
 */
class SkyWizardEditorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    @JvmField
    val binding: SkyWizardEditorViewBinding =
        SkyWizardEditorViewBinding.inflate(LayoutInflater.from(context), this)

    /** The sky the last image request was made for; a state with the same id loads nothing. */
    @JvmField
    var loadedSkyId: String? = null

    @JvmField
    var skyDisposable: Disposable? = null

    private var initialImage: Bitmap? = null

    fun setInitialImageBitmap(bitmap: Bitmap) {
        initialImage = bitmap
        binding.ivImage.setImageBitmap(bitmap)
        updateImageRect()
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        (binding.ivSky as SkyWizardImageView).maskBitmap = bitmap
    }

    /** Shows the photo alone while true. */
    fun setComparing(comparing: Boolean) {
        val visibility = if (comparing) View.INVISIBLE else View.VISIBLE
        binding.ivSky.visibility = visibility
        binding.ivSkyFilter.visibility = visibility
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateImageRect()
    }

    /** The photo's frame when fitted (centred) into this view; the layers draw into it. */
    private fun updateImageRect() {
        val image = initialImage ?: return
        if (width == 0 || height == 0 || image.width == 0 || image.height == 0) return
        val scale = minOf(width.toFloat() / image.width, height.toFloat() / image.height)
        val w = image.width * scale
        val h = image.height * scale
        val left = (width - w) / 2f
        val top = (height - h) / 2f
        val rect = RectF(left, top, left + w, top + h)
        (binding.ivSky as SkyWizardImageView).imageRect = rect
        val filter = binding.ivSkyFilter as SkyWizardFilterAverageColorImageView
        filter.imageRect = rect
        filter.invalidate()
    }
}
