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
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> start(event)
            MotionEvent.ACTION_MOVE -> {
                if (event.pointerCount != state.pointerCount) {
                    start(event)
                } else if (event.pointerCount == 1) {
                    view.translationX += event.rawX - state.lastX
                    view.translationY += event.rawY - state.lastY
                    state.lastX = event.rawX
                    state.lastY = event.rawY
                } else {
                    val distance = distance(event)
                    val angle = angle(event)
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

    private fun start(event: MotionEvent) {
        val pointers = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP) event.pointerCount - 1 else event.pointerCount
        state.pointerCount = pointers
        state.lastX = event.rawX
        state.lastY = event.rawY
        if (event.pointerCount >= 2) {
            state.lastDistance = distance(event)
            state.lastAngle = angle(event)
        }
    }

    private fun distance(event: MotionEvent) = hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    private fun angle(event: MotionEvent) =
        Math.toDegrees(atan2((event.getY(1) - event.getY(0)).toDouble(), (event.getX(1) - event.getX(0)).toDouble())).toFloat()
}
