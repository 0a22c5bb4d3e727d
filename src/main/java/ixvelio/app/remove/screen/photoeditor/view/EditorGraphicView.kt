/*
 * Stacks an image under a transparent container of graphic overlay views and acts as their
 * listener for adding and removing. Each add or remove reports the current overlay ids to the
 * GraphicListener. Tapping the bare view hides every overlay's boundary. exportBitmap redraws each
 * overlay onto a copy of a bitmap, converting container coordinates to bitmap pixels by the ratio
 * of their widths.
 */
package ixvelio.app.remove.screen.photoeditor.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import app.graphic.GraphicOverlayListener
import app.graphic.GraphicOverlayView
import app.ui.animation.GraphicItem
import graphicstate.GraphicListener
import timber.log.Timber
import kotlin.random.Random

class EditorGraphicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs, DEFAULT_VALUE), GraphicOverlayListener {

    private val graphicBaseSize = 269

    lateinit var imageView: AppCompatImageView

    lateinit var graphicContainer: FrameLayout

    init {
        // Image view
        imageView = AppCompatImageView(context).apply {
            adjustViewBounds = true
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        }
        addView(imageView)

        // graphic container
        graphicContainer = FrameLayout(context).apply {
            id = View.generateViewId()
            layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            }
        }
        // Added after the image view, so graphics draw above it and receive touches first.
        addView(graphicContainer)

        // Tapping outside the graphics hides their boundaries
        this.setOnClickListener {
            hideBoundaries()
        }
    }

    private val graphicViews = mutableSetOf<GraphicOverlayView>()

    var listener: GraphicListener? = null

    fun setImageURI(uri: Uri?) {
        imageView.setImageURI(uri)
    }

    /**
     * True when at least one child of the container is an overlay view; children of other types
     * are ignored.
     */
    fun hasGraphic() = graphicContainer.children.mapNotNull { it as? GraphicOverlayView }.any()

    fun hasGraphics(): Boolean = hasGraphic()

    fun hideBoundaries() {
        graphicContainer.children.forEach { view ->
            val graphicOverlayView = (view as? GraphicOverlayView)
            graphicOverlayView?.boundaryContainer?.isVisible = false
        }
    }

    override fun removeGraphic(view: GraphicOverlayView) {
        graphicContainer.removeView(view)
        // Reports the ids left after removal, so removing the last overlay sends an empty list.
        listener?.onGraphicChanged(GraphicItem(getAllGraphicId()))
    }

    override fun addGraphic(view: GraphicOverlayView) {
        hideBoundaries()
        view.listener = this
        try {
            // Checked before the new view is added. The first graphic stays centred, and each
            // later one is shifted by -100 to 99 pixels on each axis.
            if (hasGraphic()) {
                view.translationX = Random.nextInt(-100, 100).toFloat()
                view.translationY = Random.nextInt(-100, 100).toFloat()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
        graphicContainer.addView(view)
        graphicViews.add(view)
        listener?.onGraphicChanged(GraphicItem(getAllGraphicId()))
    }

    /**
     * Ids in child order, taken from overlay children only.
     */
    private fun getAllGraphicId() = graphicContainer.children.mapNotNull { it as? GraphicOverlayView }
        .map { it.id }
        .toList()

    fun exportBitmap(bitmap: Bitmap): Bitmap {
        // Copies the source's size and config, falling back to ARGB_8888 when the config is null.
        val resultBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(resultBitmap)

        val paint = Paint()
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        graphicContainer.children.mapNotNull { it as? GraphicOverlayView }.forEach { view ->
            val graphicBitmap = view.bitmap
            if (graphicBitmap != null) {
                val graphicPaint = Paint()

                val centerX = canvas.width.toFloat().div(2f)
                val centerY = canvas.height.toFloat().div(2f)

                // Steps are post-concatenated, so each applies after the previous one. The overlay
                // bitmap is centred on the canvas, then scaled by its initial scale and rotated by
                // the view's rotation about the centre. It is then scaled by the view's scale in
                // canvas pixels and moved by its converted translation.
                val matrix = Matrix().apply {
                    postTranslate(
                        centerX - graphicBitmap.width.div(2),
                        centerY - graphicBitmap.height.div(2),
                    )
                    postScale(
                        view.initialBitmapScale,
                        view.initialBitmapScale,
                        centerX,
                        centerY,
                    )
                    postRotate(view.rotation, centerX, centerY)

                    // For example, a 4000-pixel-wide bitmap in a 1000-pixel-wide container gives
                    // 4, so a translationX of 50 becomes 200 bitmap pixels. A container width of 0
                    // makes this infinite.
                    val workingToOriginalScale =
                        canvas.width.toFloat() / graphicContainer.width.toFloat()
                    postScale(
                        view.scaleX * workingToOriginalScale,
                        view.scaleX * workingToOriginalScale,
                        centerX,
                        centerY,
                    )
                    postTranslate(
                        view.translationX * workingToOriginalScale,
                        view.translationY * workingToOriginalScale,
                    )
                }
                canvas.drawBitmap(graphicBitmap, matrix, graphicPaint)
            }
        }
        return resultBitmap
    }

    companion object {

        private const val DEFAULT_VALUE = 0
    }
}
