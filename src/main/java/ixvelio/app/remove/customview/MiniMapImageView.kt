package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * The magnifier shown while a brush is dragged: it draws the source view around the touch point at
 * twice its size, with a ring the size of the brush in its middle (a plain dot for the lasso).
 */
class MiniMapImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var sourceView: View? = null
    private var focusX = 0f
    private var focusY = 0f
    private var brushRadius = 0f
    private var showBrush = true
    private val clipPath = Path()
    private val ringPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 3f
    }

    /**
     * Shows the magnifier over [source] centred on ([x], [y]) in the source's coordinates.
     */
    fun showMagnifier(source: View, x: Float, y: Float, radius: Float, showBrush: Boolean) {
        sourceView = source
        focusX = x
        focusY = y
        brushRadius = radius
        this.showBrush = showBrush
        visibility = View.VISIBLE
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        clipPath.rewind()
        clipPath.addRoundRect(0f, 0f, w.toFloat(), h.toFloat(), 16f, 16f, Path.Direction.CW)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val source = sourceView ?: return
        val cx = width / 2f
        val cy = height / 2f
        canvas.save()
        canvas.clipPath(clipPath)
        canvas.translate(cx, cy)
        canvas.scale(ZOOM, ZOOM)
        canvas.translate(-focusX, -focusY)
        source.draw(canvas)
        canvas.restore()
        canvas.drawCircle(cx, cy, if (showBrush) brushRadius * ZOOM else 4f, ringPaint)
    }

    private companion object {
        const val ZOOM = 2f
    }
}
