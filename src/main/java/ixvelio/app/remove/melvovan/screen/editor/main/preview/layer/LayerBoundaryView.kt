package ixvelio.app.remove.melvovan.screen.editor.main.preview.layer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The frame drawn around the selected layer of the editor preview (R.id.bounder of
 * editor_preview_view), with round handles at its corners. While the layer is dragged or scaled
 * only the frame is drawn; a text layer gets no handles.
 */
class LayerBoundaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    var isTextLayer = false
        set(value) {
            field = value
            invalidate()
        }

    var isDragging = false
        set(value) {
            field = value
            invalidate()
        }

    var isScaling = false
        set(value) {
            field = value
            invalidate()
        }

    private val density = resources.displayMetrics.density

    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        strokeWidth = 1.5f * density
    }

    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    fun setColor(color: Int) {
        framePaint.color = color
        handlePaint.color = color
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = framePaint.strokeWidth / 2f
        canvas.drawRect(half, half, width - half, height - half, framePaint)
        if (isTextLayer || isDragging || isScaling) return
        val radius = 4f * density
        for (x in floatArrayOf(half, width - half)) {
            for (y in floatArrayOf(half, height - half)) {
                canvas.drawCircle(x, y, radius, handlePaint)
            }
        }
    }
}
