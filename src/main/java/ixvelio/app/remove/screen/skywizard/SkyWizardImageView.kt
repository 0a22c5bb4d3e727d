package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The sky layer of the sky editor: the chosen sky, drawn over the photo's frame and cut away
 * wherever the mask is opaque (the mask covers what is not sky), like
 * SkyWizardViewModel.composeAlphaBitmap does for the saved image.
 */
class SkyWizardImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** The photo's frame inside this view; the sky is stretched to fill it. */
    var imageRect: RectF? = null
        set(value) {
            field = value
            invalidate()
        }

    var maskBitmap: Bitmap? = null
        set(value) {
            field = value
            invalidate()
        }

    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    }

    override fun onDraw(canvas: Canvas) {
        val drawable = drawable ?: return
        val rect = imageRect ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        if (rect.isEmpty) return
        val layer = canvas.saveLayer(rect, null)
        drawable.setBounds(rect.left.toInt(), rect.top.toInt(), rect.right.toInt(), rect.bottom.toInt())
        drawable.draw(canvas)
        maskBitmap?.let { canvas.drawBitmap(it, null, rect, maskPaint) }
        canvas.restoreToCount(layer)
    }
}
