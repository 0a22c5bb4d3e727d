package touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import gesture.TouchState
import kotlin.math.atan2
import kotlin.math.hypot

/**
 * Moves the touched view with one finger and scales and rotates it with two; the view's
 * translation, scale and rotation are then read as the layer transform (ImageUtils).
 */
class ImageTouchListener(private val context: Context, private val state: TouchState) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> start(view, event)
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount != state.pointerCount) {
                    start(view, event)
                } else if (event.pointerCount == 1) {
                    view.translationX += event.rawX - state.lastX
                    view.translationY += event.rawY - state.lastY
                    state.lastX = event.rawX
                    state.lastY = event.rawY
                } else {
                    val distance = distance(view, event)
                    val angle = angle(view, event)
                    if (state.lastDistance > 0f) {
                        val factor = distance / state.lastDistance
                        // Keeps the sign of each axis, so a flipped image stays flipped.
                        view.scaleX *= factor
                        view.scaleY *= factor
                    }
                    view.rotation += angle - state.lastAngle
                    state.lastDistance = distance
                    state.lastAngle = angle
                }
            }
        }
        return true
    }

    private fun start(view: View, event: MotionEvent) {
        val pointers = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.pointerCount - 1 else event.pointerCount
        state.pointerCount = pointers
        state.lastX = event.rawX
        state.lastY = event.rawY
        if (event.pointerCount >= 2) {
            state.lastDistance = distance(view, event)
            state.lastAngle = angle(view, event)
        }
    }

    /**
     * The first two pointers in the parent's coordinates, which the view's own scale and rotation
     * do not change.
     */
    private fun points(view: View, event: MotionEvent) =
        floatArrayOf(event.getX(0), event.getY(0), event.getX(1), event.getY(1)).also { view.matrix.mapPoints(it) }

    private fun distance(view: View, event: MotionEvent) = points(view, event).let { hypot(it[0] - it[2], it[1] - it[3]) }

    private fun angle(view: View, event: MotionEvent) = points(view, event).let {
        Math.toDegrees(atan2((it[3] - it[1]).toDouble(), (it[2] - it[0]).toDouble())).toFloat()
    }
}
