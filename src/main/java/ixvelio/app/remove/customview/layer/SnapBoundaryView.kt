/*
 * Draws a dashed white rectangle along the view's edges, with the stroke width and dash lengths
 * scaled by screen density.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The dashed frame drawn around a movable sticker or text overlay (view_bounding of the
 * snap_graphic_* layouts).
 */
class SnapBoundaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 2f * resources.displayMetrics.density
        pathEffect = DashPathEffect(floatArrayOf(8f * resources.displayMetrics.density, 4f * resources.displayMetrics.density), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the view; at density 2 the 4 px stroke is inset 2 px.
        val half = paint.strokeWidth / 2f
        canvas.drawRect(half, half, width - half, height - half, paint)
    }
}
