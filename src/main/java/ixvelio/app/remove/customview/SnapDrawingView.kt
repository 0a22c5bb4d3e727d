/*
 * Draws the manual removal mask and the auto-detection overlays over an image placed at
 * imageBounds. Touch input arrives through addPoint, which records dots, line segments or lasso
 * points in image-relative coordinates into the BrushAction on top of undoStack, and
 * ensureCurrentStroke creates that action when none is open. Each onDraw first paints detection
 * boxes, selected object masks and the text or wire mask. It then clears maskBitmap and replays
 * every action in undoStack onto it in order, so an erase stroke removes only what earlier add
 * strokes put there. createMaskBitmap has to succeed once imageBounds has a size, or no stroke
 * reaches the mask.
 */
package ixvelio.app.remove.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.facebook.appevents.j_2
import app.lazyview.AutoAiTab
import app.lazyview.AutoAiTool
import app.lazyview.BrushAction
import app.lazyview.BrushMode
import app.lazyview.EditorException
import app.lazyview.LineShape
import app.lazyview.PointShape
import timber.log.Timber
import java.util.Stack
import kotlin.math.pow
import kotlin.math.sqrt
import ixvelio.app.remove.R
import ixvelio.app.remove.network.model.DetectObjectModel

class SnapDrawingView : View {
    /**
     * The action that new points go into. ensureCurrentStroke builds a new one only while this is
     * null, so points keep landing in the same action until it is set back to null.
     */
    internal var currentStroke: BrushAction? = null
    /**
     * Image-sized ARGB bitmap that onDraw clears and repaints from undoStack on every frame; it
     * stays null until createMaskBitmap succeeds.
     */
    var maskBitmap: Bitmap? = null
    private var maskCanvas: Canvas? = null
    var toggleMaskSelect: ((String, Boolean) -> Unit)? = null
    var onBrushChange: (() -> Unit)? = null
    /**
     * Set at most once by setWireMask and shown only while the WIRE tab is selected and
     * wireMaskVisible is true; textMaskBitmap works the same way for the TEXT tab.
     */
    private var wireMaskBitmap: Bitmap? = null
    private var textMaskBitmap: Bitmap? = null
    private var wireMaskVisible: Boolean = false
    private var textMaskVisible: Boolean = false

    @JvmField
    val tag: String = "SnapDrawingView"

    /**
     * Ids looked up in maskRects on each draw; an id with no entry, a null mask string or null
     * bounds is skipped.
     */
    val maskSelectedIds: MutableList<String> = ArrayList()
    private val autoRectPaint: Paint
    private val maskPaint: Paint
    private val strokePaint: Paint
    private val fillPaint: Paint
    /**
     * The paints with a CLEAR xfermode (eraseStrokePaint, eraseFillPaint, lassoErasePaint) remove
     * pixels from maskCanvas instead of painting, which is how minus brushes and minus lassos take
     * away earlier marks.
     */
    private val eraseStrokePaint: Paint
    private val eraseFillPaint: Paint
    private val outlinePaint: Paint
    private val lassoFillPaint: Paint
    private val lassoErasePaint: Paint

    internal var brushSize = 35f
    internal var imageBounds = RectF()
    @JvmField internal var viewBounds = RectF()
    val transformMatrix = Matrix()
    internal val objectRects = HashMap<DetectObjectModel, RectF>()
    /**
     * Maps a mask id to a pair: first is the mask string passed to c_2.A0, whose result is drawn
     * as a bitmap, and second is its bounds in view coordinates.
     */
    internal val maskRects = LinkedHashMap<String?, Pair<String?, RectF?>>()
    /**
     * In AUTO mode, a detected object's box is not drawn when its requiredMaskId is in this set.
     */
    @JvmField val hiddenMaskIds = LinkedHashSet<String>()
    private var autoAiTab = AutoAiTab.OBJECTS
    internal var drawMode = AutoAiTool.MANUAL

    var brushType = BrushMode.BRUSH_PLUS

    /**
     * Last brush position in view coordinates. Because it starts at (0, 0), the first brush point
     * becomes a dot, since a line needs both coordinates above zero.
     */
    internal val lastPoint = PointF(0f, 0f)

    /**
     * Cleared as soon as new drawing starts, so no undone action can be redone after that.
     */
    @JvmField val redoStack = Stack<BrushAction>()
    /**
     * Every action in this stack is replayed onto the mask in push order on each onDraw.
     */
    @JvmField val undoStack = Stack<BrushAction>()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        this.autoRectPaint = Paint().apply {
            isAntiAlias = true
            color = ContextCompat.getColor(context, R.color.blue)
            style = Paint.Style.STROKE
            strokeWidth = 3f
        }
        this.maskPaint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 3f
            // Set color filter to make mask appear red
            colorFilter =
                PorterDuffColorFilter(
                    ContextCompat.getColor(context, R.color.red),
                    PorterDuff.Mode.SRC_ATOP,
                )
        }
        this.strokePaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.red)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
        }
        this.fillPaint =
            Paint().apply {
                color = ContextCompat.getColor(context, R.color.red)
                this.style = Paint.Style.FILL
                this.strokeWidth = 1f
                this.isAntiAlias = true
            }
        this.eraseStrokePaint = Paint().apply {
            color = Color.TRANSPARENT
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        this.eraseFillPaint =
            Paint().apply {
                color = Color.TRANSPARENT
                this.style = Paint.Style.FILL
                this.strokeWidth = 1f
                this.isAntiAlias = true
                this.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

        this.outlinePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.white)
                style = Paint.Style.STROKE
                strokeWidth = j_2.u(2, context).toFloat()
            }
        this.lassoFillPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = ContextCompat.getColor(context, R.color.red)
                style = Paint.Style.FILL
                strokeWidth = j_2.u(2, context).toFloat()
            }
        this.lassoErasePaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.TRANSPARENT
                style = Paint.Style.FILL
                strokeWidth = j_2.u(2, context).toFloat()
                xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }
    }

    /**
     * Opens a new BrushAction with the current brushType and brushSize and pushes it onto
     * undoStack when none is open; in every case redoStack is emptied. The action keeps the size
     * it was created with, so its lines replay at that width even if brushSize changes later.
     */
    private fun ensureCurrentStroke() {
        if (currentStroke == null) {
            val montageBrushAction =
                BrushAction(
                    brushType,
                    mutableListOf<app.lazyview.BrushShape>(),
                    brushSize,
                    Path(),
                    arrayListOf<PointF>(),
                )
            currentStroke = montageBrushAction
            undoStack.add(montageBrushAction)
        }
        if (!redoStack.isEmpty()) {
            redoStack.clear()
        }
    }

    /**
     * Takes a point in view coordinates and stores it relative to the top-left of imageBounds; it
     * does nothing unless drawMode is MANUAL. Both branches append to the action on top of
     * undoStack and then notify onBrushChange and redraw.
     */
    @SuppressLint("DrawAllocation")
    fun addPoint(dx: Float, dy: Float) {
        if (drawMode != AutoAiTool.MANUAL) return
        when (brushType) {
            BrushMode.LASSO_PLUS,
            BrushMode.LASSO_MINUS -> {
                ensureCurrentStroke()
                val currentStroke = undoStack.lastOrNull()
                if (currentStroke != null) {
                    val point =
                        PointF(
                            dx - imageBounds.left,
                            dy - imageBounds.top,
                        )
                    with(currentStroke) {
                        // The first lasso point starts the path and later points extend it with
                        // straight segments. pathPoints keeps the same points so that onDraw can
                        // tell whether the lasso is closed.
                        if (path.isEmpty) {
                            path.moveTo(point.x, point.y)
                        } else {
                            path.lineTo(point.x, point.y)
                        }
                        pathPoints.add(point)
                    }
                }
                onBrushChange?.invoke()
                invalidate()
                return
            }

            else -> {
                val px = lastPoint.x
                val py = lastPoint.y
                val distance = sqrt((dx - px).pow(2) + (dy - py).pow(2))
                // A segment from the last point is recorded only when the move is longer than 10
                // pixels and a previous point exists. For example, from (100, 100) to (106, 108)
                // the distance is exactly 10, so a dot is stored, while (111, 100) gives about 11
                // and a line.
                if (distance > 10f && lastPoint.x > 0 && lastPoint.y > 0) {
                    // Vẽ nét nối từ point cũ đến point mới
                    ensureCurrentStroke()
                    strokePaint.strokeWidth = brushSize * 2
                    val currentStroke = undoStack.lastOrNull()
                    if (currentStroke != null) {
                        val line =
                            LineShape(
                                px - imageBounds.left,
                                py - imageBounds.top,
                                dx - imageBounds.left,
                                dy - imageBounds.top,
                            )
                        currentStroke.brushShapes.add(line)
                    }
                } else {
                    // Quá gần hoặc chưa có point cũ → chỉ vẽ chấm tròn
                    ensureCurrentStroke()
                    currentStroke?.brushShapes?.add(
                        PointShape(dx - imageBounds.left, dy - imageBounds.top, brushSize),
                    )
                    val currentStroke = undoStack.lastOrNull()
                    if (currentStroke != null) {
                        val point =
                            PointShape(
                                dx - imageBounds.left,
                                dy - imageBounds.top,
                                brushSize,
                            )
                        currentStroke.brushShapes.add(point)
                    }
                }
                // Updated in both brush branches, so the next point measures its distance from
                // this one.
                lastPoint.set(dx, dy)
                onBrushChange?.invoke()
                invalidate()
            }
        }
    }

    fun createMaskBitmap() {
        // Sizes are truncated to Int, so a width or height under 1 pixel also counts as not laid
        // out. In that case any earlier bitmap and canvas are kept and only an error is logged.
        if (imageBounds.width().toInt() != 0 && imageBounds.height().toInt() != 0) {
            val bitmap =
                Bitmap.createBitmap(
                    imageBounds.width().toInt(),
                    imageBounds.height().toInt(),
                    Bitmap.Config.ARGB_8888,
                )
            maskCanvas = Canvas(bitmap)
            maskBitmap = bitmap
            return
        }
        val exception = EditorException()
        val logger = Timber.Forest
        logger.i("LogService")
        logger.e(exception, "Image hasn't been laid out yet")
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Detection boxes are drawn in view coordinates with 8-pixel rounded corners, and only in
        // AUTO mode.
        if (drawMode == AutoAiTool.AUTO) {
            objectRects.forEach { (objectModel, rect) ->
                if (!hiddenMaskIds.contains(objectModel.requiredMaskId)) {
                    canvas.drawRoundRect(rect, 8f, 8f, autoRectPaint)
                }
            }
        }
        maskSelectedIds.forEach { id ->
            val maskInfo = maskRects[id]
            val maskData = maskInfo?.first
            if (maskData != null) {
                val maskBounds = maskRects[id]?.second
                if (maskBounds != null) {
                    val maskBitmap = com.bumptech.glide.c_2.A0(context, maskData)
                    // This sets the alpha of the whole view, not of the paint, so every layer the
                    // view draws, the manual mask included, appears at 40% opacity.
                    alpha = 0.4f
                    canvas.drawBitmap(maskBitmap, null, maskBounds, maskPaint)
                }
            }
        }

        // The text and wire masks are stretched to fill imageBounds, and only the one that matches
        // the selected tab is shown.
        if (autoAiTab == AutoAiTab.TEXT && textMaskVisible) {
            textMaskBitmap?.let {
                alpha = 0.4f
                canvas.drawBitmap(it, null, imageBounds, maskPaint)
            }
        }

        if (autoAiTab == AutoAiTab.WIRE && wireMaskVisible) {
            wireMaskBitmap?.let {
                alpha = 0.4f
                canvas.drawBitmap(it, null, imageBounds, maskPaint)
            }
        }

        // Clear the mask canvas, then redraw every stroke onto it
        maskCanvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.MULTIPLY)
        for (drawAction in undoStack) {
            // This local shadows the field, so each action replays with the mode it was recorded
            // in, not the current one.
            val brushType = drawAction.brushType
            val points = drawAction.pathPoints
            val path = drawAction.path
            when (brushType) {
                BrushMode.LASSO_PLUS,
                BrushMode.LASSO_MINUS, -> {
                    // PointF compares by coordinates. A lasso whose last point differs from its
                    // first is still open and is only outlined in white. One that ends where it
                    // started, or has a single point, is filled red for plus or cleared for minus.
                    if (points.firstOrNull() != points.lastOrNull()) {
                        maskCanvas?.drawPath(path, outlinePaint)
                        continue
                    }
                    if (brushType == BrushMode.LASSO_PLUS) {
                        maskCanvas?.drawPath(path, lassoFillPaint)
                    } else {
                        maskCanvas?.drawPath(path, lassoErasePaint)
                    }
                }

                BrushMode.BRUSH_PLUS -> {
                    val brushSize = drawAction.brushSize
                    // The width comes from the action's own size, so older strokes keep their
                    // thickness after brushSize changes.
                    strokePaint.strokeWidth = brushSize * 2
                    for (shape in drawAction.brushShapes) {
                        when (shape) {
                            is LineShape -> {
                                maskCanvas?.drawLine(
                                    shape.startX,
                                    shape.startY,
                                    shape.endX,
                                    shape.endY,
                                    strokePaint,
                                )
                            }

                            is PointShape -> {
                                maskCanvas?.drawCircle(
                                    shape.startX,
                                    shape.startY,
                                    shape.radius,
                                    fillPaint,
                                )
                            }
                        }
                    }
                }

                BrushMode.BRUSH_MINUS -> {
                    val brushSize = drawAction.brushSize
                    // Same replay as BRUSH_PLUS, but with the CLEAR paints, which remove mask
                    // pixels under each shape.
                    eraseStrokePaint.strokeWidth = brushSize * 2
                    for (shape in drawAction.brushShapes) {
                        when (shape) {
                            is LineShape -> {
                                maskCanvas?.drawLine(
                                    shape.startX,
                                    shape.startY,
                                    shape.endX,
                                    shape.endY,
                                    eraseStrokePaint,
                                )
                            }

                            is PointShape -> {
                                maskCanvas?.drawCircle(
                                    shape.startX,
                                    shape.startY,
                                    shape.radius,
                                    eraseFillPaint,
                                )
                            }
                        }
                    }
                }
            }
        }

        // The mask bitmap, rebuilt above, is drawn at the image's top-left, matching the
        // image-relative coordinates used for strokes.
        maskBitmap?.let {
            alpha = 0.4f
            canvas.drawBitmap(it, imageBounds.left, imageBounds.top, fillPaint)
        }
    }

    /**
     * Only changes which of the text and wire masks onDraw may show; the matching visibility flag
     * still has to be on.
     */
    fun setSelectedAutoAiTab(autoAiTab: AutoAiTab) {
        this.autoAiTab = autoAiTab
        invalidate()
    }

    // set mask
    fun setTextMask(textMask: String) {
        // Only acts while no text mask is set: once a bitmap is held, later calls are ignored. An
        // empty string leaves it null, so a later call can still set one.
        if (textMaskBitmap == null) {
            textMaskBitmap =
                if (textMask.isNotEmpty()) {
                    com.bumptech.glide.c_2.A0(context, textMask)
                } else {
                    null
                }
            invalidate()
        }
    }

    /**
     * Redraws at once, but the mask is shown only while the TEXT tab is selected.
     */
    fun setTextMaskVisibility(visible: Boolean) {
        textMaskVisible = visible
        invalidate()
    }

    /**
     * Same set-once rule as setTextMask, applied to the wire mask.
     */
    fun setWireMask(wireMask: String) {
        if (wireMaskBitmap == null) {
            wireMaskBitmap =
                if (wireMask.isNotEmpty()) {
                    com.bumptech.glide.c_2.A0(context, wireMask)
                } else {
                    null
                }
            invalidate()
        }
    }

    fun setWireMaskVisibility(visible: Boolean) {
        wireMaskVisible = visible
        invalidate()
    }

    /**
     * Hands [callback] the manual mask as drawn so far (a copy of the mask bitmap, image-sized), or
     * null when there is no stroke to send.
     */
    fun requestDrawing(callback: (Bitmap?) -> Unit) {
        val mask = maskBitmap
        if (mask == null || undoStack.isEmpty()) {
            callback(null)
            return
        }
        // The copy is immutable, so the receiver never sees it change when onDraw repaints
        // maskBitmap.
        callback(mask.copy(Bitmap.Config.ARGB_8888, false))
    }
}
