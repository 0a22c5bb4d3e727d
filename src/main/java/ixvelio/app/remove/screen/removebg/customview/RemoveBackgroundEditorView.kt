/*
 * A zoomable editor where one finger paints erase or restore strokes over an image and two fingers
 * pan and pinch. The touch listener turns view positions into zoomed-image positions and passes
 * them to the brush image view in the inflated layout. When a stroke ends it logs an analytics
 * event and re-syncs the drawing surface. setupBrushImage copies the zoom engine's matrix to find
 * where the image is displayed, rebuilds the drawing bitmap when that rect changes, sizes the
 * transparent backdrop to match and sets hasMask. Undo and redo move entries between two stacks
 * held by the brush view and then notify its listener.
 */
package ixvelio.app.remove.screen.removebg.customview

import com.google.firebase.analytics.analytics
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.google.firebase.Firebase
import app.removebg.editor.BrushMode
import common.NotLaidOutException
import databinding.RemoveBackgroundEditorViewBinding
import app.lazyview.TouchMode
import image.displayedRect
import java.util.Stack
import kotlin.math.abs
import kotlinx.coroutines.launch
import timber.log.Timber
import scope.viewScope
import ixvelio.app.remove.customview.MiniMapImageView
import com.otaliastudios.zoom.ZoomLayout
import android.graphics.Matrix

/**
 * The parent must give it a definite width and height. Zoom runs from 1x to 4x, and one-finger
 * scrolling is off so that a single finger is left free to draw.
 */
class RemoveBackgroundEditorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ZoomLayout(context, attrs, 0) {
    val binding: RemoveBackgroundEditorViewBinding =
        RemoveBackgroundEditorViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set to TOUCH on the first finger, DRAG when a second finger lands and NONE when a secondary
     * finger lifts; ACTION_MOVE draws only in TOUCH.
     */
    private var mode = TouchMode.NONE

    /**
     * Where the first finger went down, in view pixels; it is compared against every later move of
     * that stroke and is not updated while the finger moves.
     */
    private var touchDownX = 0f
    private var touchDownY = 0f

    /**
     * The brush diameter in view pixels; it is halved to give the magnifier radius.
     */
    private var brushSize = 70f

    /**
     * Set when a secondary finger lifts, so the ACTION_UP that ends a pinch does not stamp a
     * point; it is cleared at the end of every ACTION_UP.
     */
    private var ignoreDraw = false

    var miniMapView: MiniMapImageView? = null
        private set

    private var maskBitmap: Bitmap? = null

    /**
     * Set to true by setupBrushImage once a drawable exists; it must be true, along with a stored
     * maskBitmap, before the transparent backdrop is shown.
     */
    var hasMask = false


    init {
        setMinZoom(1f)
        setMaxZoom(4f)
        setOverScrollHorizontal(true)
        setOverScrollVertical(true)
        setOverPinchable(true)
        setAllowFlingInOverscroll(true)
        setFlingEnabled(false)
        setOneFingerScrollEnabled(false)
        // The delay lets the first layout and zoom matrix settle; if the drawable is still null,
        // the call changes nothing.
        postDelayed({ setupBrushImage() }, 300)

        setOnTouchListener { _, event ->
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_DOWN -> {
                    setMode(TouchMode.TOUCH)
                    touchDownX = event.x
                    touchDownY = event.y
                }

                MotionEvent.ACTION_POINTER_DOWN -> {
                    setMode(TouchMode.DRAG)
                }

                MotionEvent.ACTION_MOVE -> {
                    if (mode == TouchMode.TOUCH) {
                        val diffX = abs(event.x - touchDownX)
                        val diffY = abs(event.y - touchDownY)

                        // A move draws only after the finger is more than 20px from its down point
                        // on either axis; for example, down at (100,100) and moved to (115,125)
                        // draws, because 25 > 20.
                        if (diffX > 20 || diffY > 20) {
                            // Convert view coordinates to image coordinates
                            val x = (event.x - (panX * realZoom)) / realZoom
                            // Example: with realZoom 2 and panX -50, event.x 300 gives (300 + 100)
                            // / 2 = 200 in image coordinates.
                            val y = (event.y - (panY * realZoom)) / realZoom

                            binding.brushImageView.drawTo(x, y)
                            miniMapView?.showMagnifier(
                                this@RemoveBackgroundEditorView,
                                event.x,
                                event.y,
                                brushSize / 2,
                                false,
                            )
                        }
                    }
                }

                // Lifting one of several fingers ends the pinch; NONE keeps later moves from
                // drawing until a new ACTION_DOWN.
                MotionEvent.ACTION_POINTER_UP -> {
                    setMode(TouchMode.NONE)
                    ignoreDraw = true
                }

                // Ends the stroke: the final point is drawn unless a pinch came first, then the
                // current path and last point are cleared so the next stroke starts fresh.
                MotionEvent.ACTION_UP -> {
                    var x = event.x
                    var y = event.y
                    x = (x - (panX * realZoom)) / realZoom
                    y = (y - (panY * realZoom)) / realZoom
                    if (!ignoreDraw) {
                        binding.brushImageView.drawTo(x, y)
                    }
                    binding.brushImageView.currentPath = null
                    binding.brushImageView.lastPoint.set(0f, 0f)
                    // The event name follows the brush mode at release; the bundle carries no
                    // parameters.
                    if (binding.brushImageView.brushMode == BrushMode.ERASE) {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_ERASE_DRAW", bundle)
                    } else {
                        val bundle = Bundle()
                        Firebase.analytics.logEvent("REMOVEBG_RESULT_RESTORE_DRAW", bundle)
                    }
                    ignoreDraw = false
                    miniMapView?.visibility = GONE
                    // The gesture may have panned or zoomed, so the displayed rect is measured
                    // again after it settles.
                    postDelayed({ setupBrushImage() }, 300)
                }
            }
            // Returning false lets ZoomImageView still handle the event for pinch and pan.
            false
        }
    }

    /**
     * This clears the down point, so ACTION_DOWN records the new position only after calling it.
     */
    private fun setMode(value: TouchMode) {
        mode = value
        touchDownY = 0f
        touchDownX = 0f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // An UNSPECIFIED spec, as from a scrolling parent, throws instead of measuring.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED) {
            throw RuntimeException("RemoveBackgroundEditorView must be used with fixed dimensions (e.g. match_parent)")
        }

        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
    }

    /**
     * With no undo entries and no source mask, the callback gets null at once; otherwise
     * updateBitmap runs in a coroutine from the brush view's viewScope and delivers the result.
     */
    fun requestDrawing(callback: (Bitmap?) -> Unit) {
        with(binding.brushImageView) {
            if (undoStack.isEmpty() && sourceMask == null) {
                callback.invoke(null)
            } else {
                viewScope(this).launch { updateBitmap(callback) }
            }
        }
    }


    fun canUndo() = !binding.brushImageView.undoStack.isEmpty()

    /**
     * Moves the newest undo entry onto the redo stack, redraws and notifies the listener; it does
     * nothing when the undo stack is empty.
     */
    fun undo() {
        with(binding.brushImageView) {
            if (!undoStack.isEmpty()) {
                redoStack.add(undoStack.pop())
                invalidate()
                brushChangeListener?.invoke(undoStack, redoStack)
            }
        }
    }

    fun redo() {
        with(binding.brushImageView) {
            if (!redoStack.isEmpty()) {
                undoStack.add(redoStack.pop())
                invalidate()
                brushChangeListener?.invoke(undoStack, redoStack)
            }
        }
    }

    /**
     * After this, every layout change of the brush view runs setupBrushImage again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        binding.brushImageView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            setupBrushImage()
        }
    }

    /**
     * The blur layer shows only when brush is true, which setBrushMode passes for RESTORE. The
     * transparent backdrop shows only when brush is false, a mask bitmap was set and hasMask is
     * true.
     */
    fun updateBackground(brush: Boolean) {
        binding.blurBackground.isGone = !brush
        binding.transparentBackground.isGone = brush || maskBitmap == null || !hasMask
    }

    fun setBrushMode(brushMode: BrushMode) {
        binding.brushImageView.setBrushMode(brushMode)
        updateBackground(brushMode == BrushMode.RESTORE)
    }

    /**
     * The bitmap is kept here at once for updateBackground, but it reaches the brush view only
     * after that view has been laid out.
     */
    fun setMaskBitmap(bitmap: Bitmap) {
        maskBitmap = bitmap
        binding.brushImageView.doOnLayout {
            binding.brushImageView.setMaskBitmap(bitmap)
        }
    }

    /**
     * The radius is set in image space using the zoom at call time; for example, rawSize 70 at
     * zoom 2 gives 70 / 2 / 2 = 17.5.
     */
    fun setBrushSize(rawSize: Float) {
        brushSize = rawSize
        val imageView = binding.brushImageView
        val scale = engine.zoom
        imageView.brushRadius = rawSize / scale / 2
        imageView.zoomScale = scale
    }

    /**
     * The same bitmap feeds the original, blur and brush layers; the original stays hidden until
     * setOriginalVisible(true).
     */
    fun setInitialImageBitmap(bitmap: Bitmap) {
        with(binding.imgOriginal) {
            setImageBitmap(bitmap)
            isVisible = false
        }
        binding.blurBackground.setImageBitmap(bitmap)
        binding.brushImageView.setImageBitmap(bitmap)
        binding.brushImageView.doOnLayout {
            setupBrushImage()
        }
    }

    fun setOriginalVisible(visible: Boolean) {
        binding.imgOriginal.isVisible = visible
    }

    fun setOnBrushChangeListener(onBrushChange: (Stack<*>, Stack<*>) -> Unit) {
        binding.brushImageView.setOnBrushChange(onBrushChange)
    }

    fun setMiniMapView(miniMapImageView: MiniMapImageView) {
        miniMapView = miniMapImageView
        miniMapImageView.doOnLayout {
            miniMapImageView.isGone = true
        }
    }

    /**
     * Replaces the brush view's history and fires its listener so observers see the new stack
     * contents.
     */
    fun setStacks(undoStack: Stack<Any>, redoStack: Stack<Any>) {
        val brushImageView = binding.brushImageView
        brushImageView.undoStack = undoStack
        brushImageView.redoStack = redoStack
        brushImageView.brushChangeListener?.invoke(undoStack, redoStack)
    }

    private fun setupBrushImage() {
        with(binding) {
            // Without a drawable nothing happens, including the hasMask update.
            if (brushImageView.drawable != null) {
                val drawableBounds = RectF()
                drawableBounds.set(brushImageView.drawable.bounds)
                // Copy of the current zoom matrix
                val matrix = Matrix()
                // The live matrix is copied, so measuring the displayed rect
                // leaves the real zoom untouched.
                matrix.set(engine.matrix)
                // The rect of the image on screen, measured through the copied zoom matrix.
                val imageRect = displayedRect(brushImageView, matrix)
                // This is compared before displayRect is overwritten; only a changed rect replaces
                // the drawing bitmap, and the new bitmap starts blank.
                val unchanged = brushImageView.displayRect == imageRect
                brushImageView.drawableBounds = drawableBounds
                brushImageView.displayRect = imageRect
                if (!unchanged) {
                    // A zero width or height means the image is not laid out yet; the error is
                    // logged and the existing drawing surface is kept.
                    if (imageRect.width().toInt() != 0 && brushImageView.displayRect.height().toInt() != 0) {
                        // Drawing surface sized to the image as currently displayed
                        val bitmap = Bitmap.createBitmap(
                            brushImageView.displayRect.width().toInt(),
                            brushImageView.displayRect.height().toInt(),
                            Bitmap.Config.ARGB_8888
                        )
                        brushImageView.drawingBitmap = bitmap
                        if (bitmap != null) {
                            brushImageView.drawingCanvas = Canvas(bitmap)
                        }
                        // The drawing rect runs from the origin to the displayed size and matches
                        // the new bitmap's pixels.
                        val drawingRect = brushImageView.drawingRect
                        drawingRect.top = 0f
                        drawingRect.left = 0f
                        drawingRect.right = brushImageView.displayRect.width()
                        drawingRect.bottom = brushImageView.displayRect.height()
                    } else {
                        val error = NotLaidOutException()
                        val logger = Timber
                        logger.tag("LogService")
                        logger.e(error, "Image hasn't been laid out yet")
                    }
                }
                brushImageView.invalidate()

                // The backdrop is sized to the displayed image, so it covers only the visible
                // picture and not the whole view.
                transparentBackground.updateLayoutParams<FrameLayout.LayoutParams> {
                    width = imageRect.width().toInt()
                    height = imageRect.height().toInt()
                }

                hasMask = true
                updateBackground(brushImageView.brushMode == BrushMode.RESTORE)
                invalidate()
            }
        }
    }

}
