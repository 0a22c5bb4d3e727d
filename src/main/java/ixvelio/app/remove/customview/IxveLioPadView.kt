/*
 * Hosts an image editing canvas inside a pinch-zoom layout: it inflates a main image, an
 * original-image view and a drawing overlay (vIxveLio), and turns touches into brush or lasso
 * points on the overlay or into taps that toggle detected-object masks. Touch handling runs
 * through the companion's handleTouchEvent, which keeps per-gesture state (down point, touch mode,
 * moved and pointerUp flags) in the pad's private fields. Screen coordinates are converted to
 * content coordinates with the layout's pan and zoom before they reach the overlay. Whenever the
 * image's mapped bounds change, updateSnapImagePosition rebuilds the overlay's transform matrix,
 * object rectangles and mask bitmap, and rescales every undo and redo action so existing strokes
 * stay in place on the image.
 */
package ixvelio.app.remove.customview

import com.google.firebase.ktx.Firebase
import com.google.firebase.analytics.ktx.analytics
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.core.view.ViewCompat
import com.facebook.appevents.h_2
import kotlin.Pair as MaskInfo
import app.lazyview.AutoAiTab
import app.lazyview.AutoAiTool
import app.lazyview.BrushAction
import app.lazyview.BrushMode
import app.lazyview.LineShape
import app.lazyview.PointShape
import app.lazyview.TouchMode
import imaging.mapDrawableRect
import java.util.Stack
import kotlin.math.abs
import kotlin.math.sqrt
import timber.log.Timber
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.IxveLioPadViewBinding
import ixvelio.app.remove.network.model.DetectObjectModel
import com.otaliastudios.zoom.ZoomLayout

/**
 * The parent must give it fixed dimensions; it adds the inflated pad layout as its child and
 * exposes that layout's views through binding.
 */
class IxveLioPadView(
    context: Context,
    attrs: AttributeSet?,
) : ZoomLayout(context, attrs, 0) {
    private val tag = IxveLioPadView::class.java.simpleName
    private var downX = 0f
    private var downY = 0f
    /**
     * Set when a secondary finger lifts during a gesture; while true, the final ACTION_UP adds no
     * point in MANUAL mode. It is cleared at the end of every ACTION_UP.
     */
    private var pointerUp = false
    /**
     * Set on each ACTION_MOVE handled in MANUAL touch mode, and cleared by an ACTION_UP that adds
     * a closing point.
     */
    private var moved = false
    var toggleMaskSelect: ((String, Boolean) -> Unit)? = null
    var onBrushChange: (() -> Unit)? = null
    private var miniMapView: MiniMapImageView? = null
    private var touchMode = TouchMode.NONE
    /**
     * When false, taps with non-MANUAL tools neither toggle masks nor call performClick.
     */
    private var maskClickable = true
    var currentTool: AutoAiTool = AutoAiTool.MANUAL
        private set
    /**
     * Only the first bitmap passed to setImageBitmap is copied into imgOriginal; later ones reset
     * the overlay's mask instead.
     */
    private var firstBitmap = true

    /**
     * Brush radius in screen pixels; the overlay receives it divided by zoom and by 2, and the
     * magnifier receives half of it.
     */
    private var brushRadius = 70f
    val binding: IxveLioPadViewBinding

    init {
        // Zoom is clamped to 1x–4x. Fling and one-finger scroll start off because the initial tool
        // is MANUAL, where one finger draws.
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)

        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)

        // Returning false lets the layout's own touch handling still run, so pinch zoom and pan
        // keep working alongside drawing.
        setOnTouchListener { _, event ->
            handleTouchEvent(this, event)
            false
        }

        val view = LayoutInflater.from(context).inflate(R.layout.snap_edit_pad_view, this, false)
        addView(view)
        binding = IxveLioPadViewBinding.bind(view)

        // Both branches forward the overlay's maskId and flag unchanged. Taps in handleTouchEvent
        // call the overlay's callback, so they also reach the pad's toggleMaskSelect through here.
        binding.vIxveLio.toggleMaskSelect = { maskId, isSelect ->
            if (isSelect) {
                toggleMaskSelect?.invoke(maskId, true)
            } else {
                toggleMaskSelect?.invoke(maskId, false)
            }
        }

        binding.vIxveLio.onBrushChange = {
            onBrushChange?.invoke()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The pad always takes the full size offered and throws on UNSPECIFIED specs, because the
        // zoom math needs a fixed viewport. Children are measured AT_MOST, so they may come out
        // smaller than the pad.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || MeasureSpec.getMode(
                heightMeasureSpec
            ) == MeasureSpec.UNSPECIFIED
        ) {
            throw RuntimeException("$tag must be used with fixed dimensions (e.g. match_parent)")
        }
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
        measureChildren(
            MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST)
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Each size change adds another listener on imgMain. The position update is skipped while
        // no drawable is set, because updateSnapImagePosition reads the drawable's bounds.
        binding.imgMain.addOnLayoutChangeListener lit@{ _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (binding.imgMain.drawable == null) {
                return@lit
            }
            updateSnapImagePosition(this)
        }
    }

    /**
     * Zeroes the down point, so a caller that records a new down point must do so after calling
     * this.
     */
    private fun setMode(mode: TouchMode) {
        this.touchMode = mode
        downY = 0f
        downX = 0f
    }

    fun requestDrawing(callback: (Bitmap?) -> Unit) {
        binding.vIxveLio.requestDrawing(callback)
    }

    /**
     * In MANUAL one finger draws, so one-finger scroll and fling are turned off. Any other tool
     * lets one finger pan and fling, and uses taps instead.
     */
    fun setToolMode(tool: AutoAiTool) {
        this.currentTool = tool
        binding.vIxveLio.drawMode = tool
        binding.vIxveLio.invalidate()
        setOneFingerScrollEnabled(tool != AutoAiTool.MANUAL)
        setFlingEnabled(tool != AutoAiTool.MANUAL)
    }

    /**
     * Ids are added or removed in bulk without firing toggleMaskSelect; only the overlay is
     * redrawn.
     */
    fun setMaskSelection(maskIds: List<String>, isSelected: Boolean) {
        val selectedIds = binding.vIxveLio.maskSelectedIds
        if (isSelected) {
            selectedIds.addAll(maskIds)
        } else {
            selectedIds.removeAll(maskIds)
        }
        binding.vIxveLio.invalidate()
    }

    /**
     * Replaces all object rectangles. Each detection box, read as left, top, right, bottom, is
     * mapped through the overlay's transformMatrix into view space, so this relies on
     * updateSnapImagePosition having set that matrix. The same rectangle, paired with the mask, is
     * stored under requiredMaskId, so models that share an id overwrite one another in maskRects.
     */
    fun setDetectedObjects(model: List<DetectObjectModel>) {
        binding.vIxveLio.apply {
            objectRects.clear()
            model.forEach {
                val rectF =
                    RectF(
                        it.box[0],
                        it.box[1],
                        it.box[2],
                        it.box[3]
                    )
                transformMatrix.mapRect(rectF)
                objectRects[it] = rectF

                maskRects[it.requiredMaskId] =
                    MaskInfo(it.mask, rectF)
            }
            invalidate()
        }
    }

    fun getSelectedIds(): List<String> = binding.vIxveLio.maskSelectedIds

    /**
     * Keeps the models whose requiredMaskId is currently selected, then drops any with a null
     * objectName.
     */
    fun getSelectedObjectTypes(): List<String> {
        val modelList = binding.vIxveLio.objectRects.keys
            .filter { binding.vIxveLio.maskSelectedIds.contains(it.requiredMaskId) }
        return modelList.mapNotNull { it.objectName }
    }

    /**
     * Converts the screen radius to overlay units using the zoom at call time: radius 70 at zoom 2
     * gives brushSize 70 / 2 / 2 = 17.5.
     */
    fun setBrushRadius(radius: Float) {
        brushRadius = radius
        binding.vIxveLio.apply {
            brushSize = radius / engine.zoom / 2
        }
    }

    fun setMaskClickable(isEnable: Boolean) {
        maskClickable = isEnable
    }

    /**
     * The mini map is hidden at once if it is already laid out. Otherwise the listener hides it on
     * layout, and because the listener stays registered, it hides the view on every later layout
     * change too.
     */
    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        miniMapView = miniMapImageView
        if (ViewCompat.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested) {
            miniMapImageView.visibility = View.GONE
        } else {
            miniMapImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                miniMapImageView.visibility = View.GONE
            }
        }
    }

    /**
     * Every bitmap goes to imgMain. A later bitmap clears the overlay's maskBitmap and calls
     * createMaskBitmap before redrawing.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        binding.imgMain.setImageBitmap(bitmap)
        if (firstBitmap) {
            binding.imgOriginal.setImageBitmap(bitmap)
            firstBitmap = false
            h_2.u(binding.imgMain, 300L) {
                onBrushChange?.invoke()
            }
        } else {
            binding.vIxveLio.maskBitmap = null
            binding.vIxveLio.createMaskBitmap()
            binding.vIxveLio.invalidate()
        }
    }

    fun setSelectedAutoAiTab(autoAiTab: AutoAiTab) {
        binding.vIxveLio.setSelectedAutoAiTab(autoAiTab)
    }

    fun setTextMask(textMask: String) {
        binding.vIxveLio.setTextMask(textMask)
    }

    fun setTextMaskVisibility(isVisible: Boolean) {
        binding.vIxveLio.setTextMaskVisibility(isVisible)
    }

    fun setWireMask(wireMask: String) {
        binding.vIxveLio.setWireMask(wireMask)
    }

    fun setWireMaskVisibility(isVisible: Boolean) {
        binding.vIxveLio.setWireMaskVisibility(isVisible)
    }

    companion object {
        /**
         * Masking with ACTION_MASK strips the pointer index, so multi-touch actions match their
         * cases. A second finger switches to DRAG, which stops MANUAL drawing on move; lifting
         * that finger sets pointerUp, so the gesture's final lift adds no point.
         */
        fun handleTouchEvent(pad: IxveLioPadView, event: MotionEvent) {
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    pad.setMode(TouchMode.TOUCH)
                    pad.downX = event.x
                    pad.downY = event.y
                }

                MotionEvent.ACTION_POINTER_DOWN -> pad.setMode(TouchMode.DRAG)
                MotionEvent.ACTION_MOVE -> {
                    // Points are sent only in MANUAL with a single finger, and only once the
                    // finger leaves a 20 px box around the down point. For a down at (100,100), a
                    // move to (115,125) has dy 25 and draws, while (115,110) does not.
                    if (pad.touchMode == TouchMode.TOUCH && pad.currentTool == AutoAiTool.MANUAL) {
                        val dx = abs(event.x - pad.downX)
                        val dy = abs(event.y - pad.downY)
                        if (dx > 20f || dy > 20f) {
                            // Screen to content: (x - panX*zoom)/zoom equals x/zoom - panX. With x
                            // 500, panX -100 and realZoom 2, the content x is (500 + 200) / 2 =
                            // 350.
                            val x = (event.x - pad.panX * pad.realZoom) / pad.realZoom
                            val y = (event.y - pad.panY * pad.realZoom) / pad.realZoom
                            pad.binding.vIxveLio.addPoint(x, y)
                            // The last argument is true for brush modes and false for either lasso
                            // mode.
                            pad.miniMapView?.showMagnifier(
                                pad,
                                event.x,
                                event.y,
                                pad.brushRadius / 2,
                                pad.binding.vIxveLio.brushType != BrushMode.LASSO_PLUS && pad.binding.vIxveLio.brushType != BrushMode.LASSO_MINUS
                            )
                        }
                        // This is set even when the move stays inside the 20 px box.
                        pad.moved = true
                    }
                }

                MotionEvent.ACTION_UP -> {
                    val x = (event.x - pad.panX * pad.realZoom) / pad.realZoom
                    val y = (event.y - pad.panY * pad.realZoom) / pad.realZoom
                    // In MANUAL, a plain one-finger lift adds the final point; after a
                    // multi-finger gesture, pointerUp skips it. Other tools treat the lift as a
                    // tap when it lies within 200 px of the down point on both axes.
                    if (pad.currentTool == AutoAiTool.MANUAL) {
                        if (!pad.pointerUp) {
                            pad.moved = false
                            pad.binding.vIxveLio.addPoint(x, y)
                        }
                    } else if (abs(pad.downX - event.x) <= 200f && abs(pad.downY - event.y) <= 200f) {
                        // A tap (not a drag) selects or deselects the first visible object under it
                        if (pad.maskClickable) {
                            // Only AUTO mode hit-tests objects. The loop stops at the first
                            // visible rectangle that contains the point, so a tap on overlapping
                            // objects toggles only one.
                            if (pad.binding.vIxveLio.drawMode == AutoAiTool.AUTO) {
                                for ((model, rect) in pad.binding.vIxveLio.objectRects) {
                                    val isVisible =
                                        !pad.binding.vIxveLio.hiddenMaskIds.contains(model.requiredMaskId)
                                    val isInside = rect.contains(x, y)
                                    if (isVisible && isInside) {
                                        // The toggle goes through the overlay's callback, which
                                        // init forwards to the pad's toggleMaskSelect. A null id
                                        // is added as the empty string.
                                        if (pad.binding.vIxveLio.maskSelectedIds.contains(model.requiredMaskId)) {
                                            pad.binding.vIxveLio.maskSelectedIds.remove(model.requiredMaskId)
                                            pad.binding.vIxveLio.toggleMaskSelect?.invoke(
                                                model.requiredMaskId.orEmpty(),
                                                false
                                            )
                                        } else {
                                            pad.binding.vIxveLio.maskSelectedIds.add(model.requiredMaskId.orEmpty())
                                            pad.binding.vIxveLio.toggleMaskSelect?.invoke(
                                                model.requiredMaskId.orEmpty(),
                                                true
                                            )
                                        }
                                        pad.binding.vIxveLio.invalidate()
                                        break
                                    }
                                }
                            }
                            // Runs for every accepted tap while masks are clickable, with any
                            // non-MANUAL tool.
                            pad.performClick()
                        }
                    }

                    // The overlay's current stroke and last point are cleared after every lift,
                    // whatever the tool.
                    pad.binding.vIxveLio.currentStroke = null
                    pad.binding.vIxveLio.lastPoint.set(0f, 0f)
                    // The analytics event depends only on the brush type, so one is logged on
                    // every lift, taps included.
                    when (pad.binding.vIxveLio.brushType) {
                        BrushMode.LASSO_PLUS, BrushMode.LASSO_MINUS -> {
                            // Close the lasso path back to its first point
                            pad.binding.vIxveLio.undoStack.lastOrNull()?.let {
                                // Nothing is appended when the undo stack is empty or its newest
                                // action has no points; the undo stack's last element is its top.
                                it.pathPoints.firstOrNull()?.let { firstPoint ->
                                    it.pathPoints.add(firstPoint)
                                    it.path.lineTo(firstPoint.x, firstPoint.y)
                                }
                            }
                            pad.binding.vIxveLio.invalidate()
                            Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_LASSO_DRAW", Bundle())
                        }

                        else -> Firebase.analytics.logEvent("REMOVE_OBJECT_MANUAL_BRUSH_DRAW", Bundle())
                    }
                    // reset pointerUp
                    pad.pointerUp = false
                    pad.miniMapView?.visibility = View.GONE

                    // Re-syncs the overlay 300 ms after release, picking up bounds changed by a
                    // zoom or pan during the gesture.
                    pad.postDelayed(
                        {
                            updateSnapImagePosition(pad)
                        }, 300
                    )

                }

                MotionEvent.ACTION_POINTER_UP -> {
                    pad.setMode(TouchMode.NONE)
                    pad.pointerUp = true
                }
            }
        }

        /**
         * Does work only when imgMain has a drawable. viewRf holds the drawable's bounds and
         * destRf the rectangle returned by mapDrawableRect with the zoom engine's matrix.
         * transformMatrix is set to map one onto the other, centred, and it is the same matrix
         * that setDetectedObjects uses.
         */
        private fun updateSnapImagePosition(pad: IxveLioPadView) {
            if (pad.binding.imgMain.drawable != null) {
                val scaleWidth: Float
                val scaleHeight: Float
                var radiusScaleFactor: Float
                val contentView = pad.binding.vIxveLio
                val container = pad.binding.imgMain
                val viewRf = RectF()
                viewRf.set(container.drawable.bounds)
                val matrix = contentView.transformMatrix
                val engineMatrix = pad.engine.matrix
                val destRf = mapDrawableRect(container, engineMatrix)
                val oldImageRf = contentView.imageBounds

                contentView.viewBounds = viewRf
                contentView.imageBounds = destRf
                matrix.setRectToRect(viewRf, destRf, Matrix.ScaleToFit.CENTER)
                // Everything below runs only when the mapped bounds differ from the stored ones,
                // so repeated calls while the image is still cost only the matrix update and the
                // log line.
                if (oldImageRf != destRf) {
                    contentView.createMaskBitmap()
                    contentView.objectRects.keys.forEach {
                        val rectF =
                            RectF(
                                it.box[0],
                                it.box[1],
                                it.box[2],
                                it.box[3]
                            )
                        matrix.mapRect(rectF)
                        contentView.objectRects[it] = rectF

                        contentView.maskRects[it.requiredMaskId] =
                            MaskInfo(it.mask, rectF)
                    }

                    // Widths and heights scale independently, while radii and brush sizes use the
                    // square root of the area ratio. Old 500x400 to new 1000x800 gives 2, 2 and
                    // sqrt(4) = 2; new 1000x400 gives 2, 1 and sqrt(2) ≈ 1.41.
                    scaleWidth = destRf.width() / oldImageRf.width()
                    scaleHeight = destRf.height() / oldImageRf.height()
                    radiusScaleFactor =
                        sqrt((destRf.width() * destRf.height()) / (oldImageRf.width() * oldImageRf.height()))

                    // Popping into a temporary stack reverses the order, and popping back restores
                    // it. [A,B,C] with C on top becomes a temporary stack with A on top, then
                    // returns to the original order, now scaled.
                    val updatedUndoStack = Stack<BrushAction>()
                    while (contentView.undoStack.isNotEmpty()) {
                        val action = contentView.undoStack.pop()
                        // Brush actions rescale their line and point shapes and their brushSize,
                        // but keep path and pathPoints as they were; other shape types pass
                        // through unchanged.
                        if (action.brushType != BrushMode.LASSO_PLUS && action.brushType != BrushMode.LASSO_MINUS) {
                            val updatedShapes = action.brushShapes.map { shape ->
                                when (shape) {
                                    is LineShape -> LineShape(
                                        shape.startX * scaleWidth,
                                        shape.startY * scaleHeight,
                                        shape.endX * scaleWidth,
                                        shape.endY * scaleHeight
                                    )

                                    is PointShape -> PointShape(
                                        shape.startX * scaleWidth,
                                        shape.startY * scaleHeight,
                                        shape.radius * radiusScaleFactor
                                    )

                                    else -> shape
                                }
                            }.toMutableList()
                            // Create updated copy of Stroke action
                            val updatedAction = BrushAction(
                                action.brushType, updatedShapes,
                                action.brushSize * radiusScaleFactor, action.path, action.pathPoints
                            )
                            updatedUndoStack.push(updatedAction)
                        } else {
                            // Lasso actions rebuild the path from the scaled points, starting with
                            // moveTo at the first point, and keep their shapes and brushSize.
                            val updatedPathPoints = action.pathPoints.map {
                                PointF(it.x * scaleWidth, it.y * scaleHeight)
                            }
                            val updatedPath = Path()
                            updatedPathPoints.forEachIndexed { index, point ->
                                if (index == 0) {
                                    updatedPath.moveTo(point.x, point.y)
                                } else {
                                    updatedPath.lineTo(point.x, point.y)
                                }
                            }
                            val updatedAction = BrushAction(
                                action.brushType, action.brushShapes, action.brushSize,
                                updatedPath, updatedPathPoints.toMutableList()
                            )
                            updatedUndoStack.push(updatedAction)
                        }
                    }

                    // restore contentView.undoStack from the updatedUndoStack
                    while (updatedUndoStack.isNotEmpty()) {
                        contentView.undoStack.push(updatedUndoStack.pop())
                    }

                    // The redo stack is rescaled the same way, so redone actions line up with the
                    // new bounds.
                    val updatedRedoStack = Stack<BrushAction>()
                    while (contentView.redoStack.isNotEmpty()) {
                        val action = contentView.redoStack.pop()
                        if (action.brushType != BrushMode.LASSO_PLUS && action.brushType != BrushMode.LASSO_MINUS) {
                            val updatedShapes = action.brushShapes.map { shape ->
                                when (shape) {
                                    is LineShape -> LineShape(
                                        shape.startX * scaleWidth,
                                        shape.startY * scaleHeight,
                                        shape.endX * scaleWidth,
                                        shape.endY * scaleHeight
                                    )

                                    is PointShape -> PointShape(
                                        shape.startX * scaleWidth,
                                        shape.startY * scaleHeight,
                                        shape.radius * radiusScaleFactor
                                    )

                                    else -> shape
                                }
                            }.toMutableList()
                            // Create updated copy of Stroke action
                            val updatedAction = BrushAction(
                                action.brushType, updatedShapes,
                                action.brushSize * radiusScaleFactor, action.path, action.pathPoints
                            )
                            updatedRedoStack.push(updatedAction)
                        } else {
                            val updatedPathPoints = action.pathPoints.map {
                                PointF(it.x * scaleWidth, it.y * scaleHeight)
                            }
                            val updatedPath = Path()
                            updatedPathPoints.forEachIndexed { index, point ->
                                if (index == 0) {
                                    updatedPath.moveTo(point.x, point.y)
                                } else {
                                    updatedPath.lineTo(point.x, point.y)
                                }
                            }
                            val updatedAction = BrushAction(
                                action.brushType, action.brushShapes, action.brushSize,
                                updatedPath, updatedPathPoints.toMutableList()
                            )
                            updatedRedoStack.push(updatedAction)
                        }
                    }

                    // restore contentView.redoStack from the updatedRedoStack
                    while (updatedRedoStack.isNotEmpty()) {
                        contentView.redoStack.push(updatedRedoStack.pop())
                    }

                    contentView.invalidate()
                }

                // Logs the source and destination rectangles under the overlay view's tag.
                val message = "setSnapImagePosition $viewRf $destRf"
                val logger = Timber.Forest
                logger.tag(contentView.tag)
                logger.d(message)
            }
        }
    }

}
