package ixvelio.app.remove.screen.skywizard

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The colour filter of the sky editor: the new sky's average colour, at colorAlpha, laid over the
 * photo (under the sky), as the saved image has it. The fields are set directly; invalidate()
 * redraws.
 */
class SkyWizardFilterAverageColorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    @JvmField
    var averageColor: Int? = null

    /** 0 to 1. */
    @JvmField
    var colorAlpha: Float = 0f

    /** The photo's frame inside this view. */
    @JvmField
    var imageRect: RectF? = null

    private val colorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        val color = averageColor ?: return
        val rect = imageRect ?: RectF(0f, 0f, width.toFloat(), height.toFloat())
        if (rect.isEmpty || colorAlpha <= 0f) return
        colorPaint.color = color
        colorPaint.alpha = (colorAlpha.coerceIn(0f, 1f) * 255).toInt()
        canvas.drawRect(rect, colorPaint)
    }
}
