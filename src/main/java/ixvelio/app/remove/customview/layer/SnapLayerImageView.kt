/*
 * One finger moves the image and two fingers scale and rotate it. The touch handler keeps the last
 * position, finger span and angle between events and adds only the changes to the image's view
 * properties. transformInfo reads those properties back or sets them directly, and each finished
 * gesture runs MultiLambda with this view.
 */
package ixvelio.app.remove.customview.layer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.binding.ColorPickerBinding
import app.transform.SnapTransformInfo
import common.MultiLambda
import kotlin.math.atan2
import kotlin.math.hypot
import transform.TransformListener

/**
 * One image layer the user can move, pinch-scale and rotate with two fingers (the cut-out object
 * of the edit-background screen). [transformInfo] reads and applies the image's transform; when a
 * gesture ends, MultiLambda kind 6 stores it for the layer's [listener].
 */
class SnapLayerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Only the image of the sticker layout (snap_graphic_sticker's positional constructor). */
    val binding: ColorPickerBinding

    var listener: TransformListener? = null

    private var lastX = 0f
    private var lastY = 0f
    private var lastSpan = 0f
    private var lastAngle = 0f
    /**
     * This is set on the first finger down and cleared on up or cancel, so the end callback runs
     * once per gesture.
     */
    private var transforming = false

    init {
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        addView(image, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        binding = ColorPickerBinding(this, null, null, null, null, image, null, null)
    }

    private val image: ImageView
        get() = binding.image as ImageView

    fun setImageBitmap(bitmap: Bitmap?) {
        image.setImageBitmap(bitmap)
    }

    /** The image's rotation, scale and offset, and the size it is shown at. */
    var transformInfo: SnapTransformInfo
        get() = SnapTransformInfo(
            image.rotation, image.scaleX, image.translationX, image.translationY,
            image.width.toFloat(), image.height.toFloat()
        )
        set(value) {
            // One scale goes to both axes, so the layer keeps its aspect ratio, and the getter
            // reads scaleX alone.
            image.rotation = value.rotation
            image.scaleX = value.scale
            image.scaleY = value.scale
            image.translationX = value.translateX
            image.translationY = value.translateY
        }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                transforming = true
                lastX = event.x
                lastY = event.y
            }
            // Span and angle are taken only when the second finger lands; a third finger changes
            // neither.
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                lastSpan = span(event)
                lastAngle = angle(event)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2) {
                val span = span(event)
                val angle = angle(event)
                // For example, scale 1 with the span growing from 200 to 300 px gives 1.5, kept
                // within 0.1 to 10.
                if (lastSpan > 0f) {
                    val scale = (image.scaleX * span / lastSpan).coerceIn(0.1f, 10f)
                    image.scaleX = scale
                    image.scaleY = scale
                }
                // The angle is in degrees along the line from finger 0 to finger 1, and only its
                // change since the last move is added.
                image.rotation += angle - lastAngle
                lastSpan = span
                lastAngle = angle
            } else {
                // With one finger, the image moves by how far the touch point went since the last
                // event.
                image.translationX += event.x - lastX
                image.translationY += event.y - lastY
                lastX = event.x
                lastY = event.y
            }
            MotionEvent.ACTION_POINTER_UP -> {
                // The finger left down keeps dragging from where it is now.
                val index = if (event.actionIndex == 0) 1 else 0
                lastX = event.getX(index)
                lastY = event.getY(index)
                // The zero span makes the next two-finger move set a new baseline instead of
                // scaling against the old pair.
                lastSpan = 0f
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (transforming) {
                transforming = false
                MultiLambda(this, 6).invoke()
            }
        }
        // Returning true claims every touch stream, so this view gets the moves and the up of each
        // gesture.
        return true
    }

    private fun span(event: MotionEvent): Float = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent): Float =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
