package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.transform.SnapTransformInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import ixvelio.app.remove.customview.layer.SnapLayerImageView

/**
 * The edit-background preview: a background layer (a colour, or a photo blurred by the slider)
 * under the cut-out object, which the user moves, scales and rotates on [objectLayerView].
 */
class EditBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    val backgroundImageView = ImageView(context)

    val objectLayerView = SnapLayerImageView(context)

    /**
     * Told the background's new transform (the fragment's EditBackgroundActionHandler kind 1). The
     * background itself only follows the state's transform, so nothing here calls it yet.
     */
    var backgroundTransformListener: ((Any?) -> Unit)? = null
        private set

    private var backgroundUrl: String? = null
    private var backgroundBlur = -1f
    private var backgroundTarget: CustomTarget<Bitmap>? = null

    init {
        backgroundImageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(backgroundImageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        addView(objectLayerView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setBackgroundTransformListener(listener: ((Any?) -> Unit)?) {
        backgroundTransformListener = listener
    }

    /** Shows the cut-out image being edited. */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        objectLayerView.setImageBitmap(bitmap)
    }

    /** A solid colour ("#RRGGBB") behind the object, with [opacity] in percent. */
    fun setColorBackground(color: String, opacity: Float) {
        backgroundUrl = null
        Glide.with(this).clear(backgroundTarget)
        backgroundImageView.setImageDrawable(null)
        backgroundImageView.setBackgroundColor(Color.parseColor(color))
        backgroundImageView.alpha = (opacity / 100f).coerceIn(0f, 1f)
        applyTransform(SnapTransformInfo())
    }

    /**
     * The photo at [url] behind the object, blurred by [blur] (0 to 100: the photo is shown from a
     * copy shrunk by up to 11 times), moved by [info].
     */
    fun setImageBackground(url: String, blur: Float, info: SnapTransformInfo) {
        backgroundImageView.setBackgroundColor(Color.TRANSPARENT)
        backgroundImageView.alpha = 1f
        applyTransform(info)
        if (url == backgroundUrl && blur == backgroundBlur) return
        backgroundUrl = url
        backgroundBlur = blur
        Glide.with(this).clear(backgroundTarget)
        backgroundTarget = Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val factor = 1 + (blur.coerceIn(0f, 100f) / 10f).toInt()
                val shown = if (factor > 1) {
                    Bitmap.createScaledBitmap(resource, (resource.width / factor).coerceAtLeast(1), (resource.height / factor).coerceAtLeast(1), true)
                } else {
                    resource
                }
                backgroundImageView.setImageBitmap(shown)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                backgroundImageView.setImageDrawable(placeholder)
            }
        })
    }

    private fun applyTransform(info: SnapTransformInfo) {
        backgroundImageView.rotation = info.rotation
        backgroundImageView.scaleX = info.scale
        backgroundImageView.scaleY = info.scale
        backgroundImageView.translationX = info.translateX
        backgroundImageView.translationY = info.translateY
    }
}
