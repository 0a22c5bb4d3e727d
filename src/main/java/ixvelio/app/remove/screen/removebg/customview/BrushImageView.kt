package ixvelio.app.remove.screen.removebg.customview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.removebg.editor.BrushMode
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The cut-out being edited: the photo shown through a mask. The mask starts as the cut-out the
 * backend returned ([sourceMask], its alpha is the mask) and every brush stroke erases from it or
 * restores to it. Strokes are kept in [undoStack] / [redoStack] in the coordinates of
 * [drawingBitmap], which covers [displayRect], the part of the view the photo is shown in.
 */
class BrushImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    /** One brush stroke: its path, whether it erased or restored, and its radius. */
    class Stroke(val path: Path, val mode: BrushMode, val radius: Float)

    var undoStack: Stack<Any> = Stack()
    var redoStack: Stack<Any> = Stack()

    /** Told the two stacks after every change. */
    var brushChangeListener: ((Stack<*>, Stack<*>) -> Unit)? = null

    /** The stroke being drawn; null between strokes. */
    var currentPath: Path? = null
    val lastPoint = PointF()

    private var mode = BrushMode.ERASE
    val brushMode: BrushMode
        get() = mode

    /** The brush radius in image units, and the zoom it was set at. */
    var brushRadius = 35f
    var zoomScale = 1f

    var sourceMask: Bitmap? = null
    var displayRect = RectF()
    var drawableBounds = RectF()
    var drawingBitmap: Bitmap? = null
    var drawingCanvas: Canvas? = null
    val drawingRect = RectF()

    private val maskPaint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val maskInPaint = Paint(Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }

    fun setBrushMode(brushMode: BrushMode) {
        mode = brushMode
    }

    fun setOnBrushChange(listener: (Stack<*>, Stack<*>) -> Unit) {
        brushChangeListener = listener
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        sourceMask = bitmap
        invalidate()
    }

    /**
     * Continues the current stroke to ([x], [y]) (view coordinates), or starts a new one there:
     * a new stroke is pushed on the undo stack and clears the redo stack.
     */
    fun drawTo(x: Float, y: Float) {
        val px = x - displayRect.left
        val py = y - displayRect.top
        val path = currentPath
        if (path == null) {
            val stroke = Path()
            stroke.moveTo(px, py)
            stroke.lineTo(px, py)
            currentPath = stroke
            undoStack.push(Stroke(stroke, mode, brushRadius))
            redoStack.clear()
        } else {
            path.lineTo(px, py)
        }
        lastPoint.set(px, py)
        invalidate()
        brushChangeListener?.invoke(undoStack, redoStack)
    }

    /** Draws the mask (source mask, then the strokes on the undo stack) into [canvas]. */
    private fun renderMask(canvas: Canvas, width: Int, height: Int) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        val mask = sourceMask
        if (mask != null) {
            canvas.drawBitmap(mask, null, RectF(0f, 0f, width.toFloat(), height.toFloat()), maskPaint)
        } else {
            canvas.drawColor(Color.BLACK)
        }
        for (item in undoStack) {
            val stroke = item as? Stroke ?: continue
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                strokeWidth = stroke.radius * 2
                color = Color.BLACK
                if (stroke.mode == BrushMode.ERASE) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
            canvas.drawPath(stroke.path, paint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val bitmap = drawingBitmap
        val maskCanvas = drawingCanvas
        if (bitmap == null || maskCanvas == null) {
            super.onDraw(canvas)
            return
        }
        renderMask(maskCanvas, bitmap.width, bitmap.height)
        val layer = canvas.saveLayer(null, null)
        super.onDraw(canvas)
        canvas.drawBitmap(bitmap, displayRect.left, displayRect.top, maskInPaint)
        canvas.restoreToCount(layer)
    }

    /**
     * Hands [callback] the edited cut-out at the photo's own size ([drawableBounds]): the photo kept
     * where the edited mask is (so a restored stroke brings the photo back), or null when nothing
     * has been laid out to draw on yet.
     */
    suspend fun updateBitmap(callback: (Bitmap?) -> Unit) {
        val bitmap = drawingBitmap
        val maskCanvas = drawingCanvas
        if (bitmap == null || maskCanvas == null) {
            callback(null)
            return
        }
        renderMask(maskCanvas, bitmap.width, bitmap.height)
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        val width = drawableBounds.width().toInt()
        val height = drawableBounds.height().toInt()
        val photo = (drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap
        val scaled = withContext(Dispatchers.Default) {
            val mask = if (width > 0 && height > 0) Bitmap.createScaledBitmap(copy, width, height, true) else copy
            if (photo == null) {
                mask
            } else {
                val cut = Bitmap.createBitmap(mask.width, mask.height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(cut)
                canvas.drawBitmap(photo, null, RectF(0f, 0f, mask.width.toFloat(), mask.height.toFloat()), maskPaint)
                canvas.drawBitmap(mask, 0f, 0f, maskInPaint)
                cut
            }
        }
        callback(scaled)
    }
}
