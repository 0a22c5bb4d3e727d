/*
 * A bottom menu container whose height the user can drag between collapsedHeight and
 * expandedHeight when dragEnabled is set. Drags are read in onInterceptTouchEvent. A down event
 * records where the touch began, each move resizes the layout directly, and an up event snaps to
 * one of the two bounds with an animation. callback receives the old and new height before each
 * change is applied.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.R
import app.fragment.dpToPx
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class EditorMenuLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    var callback: ((Int, Int) -> Unit)? = null

    var dragEnabled: Boolean = false

    private var startedNearTop = false
    private var touchStartY = 0f

    private var isDragging = false


    var collapsedHeight = context.resources.getDimensionPixelSize(R.dimen.melvovan_editor_main_menu_height)

    /**
     * Both heights come from the whole screen, not this view, and the multiply runs before the
     * integer divide. A 2400 px screen gives 1200 for halfExpandedHeight and 1400 for
     * expandedHeight.
     */
    val halfExpandedHeight = (Resources.getSystem().displayMetrics.heightPixels * 6 / 12)
    private val expandedHeight = (Resources.getSystem().displayMetrics.heightPixels * 7 / 12)

    var targetHeight: Int = halfExpandedHeight

    fun animateToHeight(targetHeight: Int) {
        val startHeight = height
        ValueAnimator.ofInt(startHeight, targetHeight).apply {
            addUpdateListener { valueAnimator: ValueAnimator ->
                val interpolatedValue = valueAnimator.animatedValue as Int

                val layoutParams = layoutParams
                layoutParams.height = interpolatedValue
                val newParams = layoutParams
                setLayoutParams(newParams)
            }
            // The duration is the pixel distance used as milliseconds, so a 400 px move takes 400
            // ms.
            duration =
                abs(targetHeight - startHeight).toLong()
        }.start()
    }

    // Hàm kiểm tra xem có nên xử lý drag không
    private fun shouldHandleDrag(deltaY: Float): Boolean {
        // Kiểm tra điều kiện cơ bản
        if (!startedNearTop || !isDragging) return false
        // Xác định hướng vuốt
        when {
            deltaY == 0f -> return false
            // Vuốt lên
            deltaY > 0 -> return height < expandedHeight
            // Vuốt xuống
            deltaY < 0 -> return height > collapsedHeight
            // Không phải vuốt lên hoặc xuống
            else -> return true
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!dragEnabled) return super.onInterceptTouchEvent(ev)

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartY = ev.y
                // Only touches that start within 80 dp of the view's top can resize it; all other
                // gestures pass through to the children.
                startedNearTop = ev.y <= 80f.dpToPx()
                isDragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                // deltaY is positive when the finger has moved up since the down event.
                val deltaY = touchStartY - ev.y
                if (!isDragging) {
                    // Once the finger has moved more than 29 raw pixels (not dp), the gesture
                    // counts as a drag for the rest of the touch.
                    isDragging = abs(deltaY) > 29
                }

                if (!shouldHandleDrag(deltaY)) return super.onInterceptTouchEvent(ev)

                // The new height is clamped to the two bounds: with height 1000 and deltaY 500 on
                // a 2400 px screen, it becomes min(1400, 1500) = 1400.
                val newHeight = max(min(expandedHeight, height + deltaY.toInt()), collapsedHeight)
                callback?.invoke(height, newHeight)
                layoutParams.apply {
                    height = newHeight
                }.let {
                    layoutParams = it
                }
            }

            MotionEvent.ACTION_UP -> {
                val deltaY = touchStartY - ev.y
                if (!shouldHandleDrag(deltaY)) return false

                // Upward moves over 8 px expand the menu. Smaller upward moves expand it only if
                // it is already at least half height, and otherwise collapse it. Downward moves
                // mirror this rule. With half = 1200, an up move of 5 at height 1300 expands, but
                // the same move at height 1000 collapses.
                val targetHeight = when {
                    // Vuốt lên và trong phạm vi cho phép
                    (deltaY > 8 || (deltaY > 0 && height >= halfExpandedHeight)) -> {
                        expandedHeight

                    }

                    (deltaY > 0) -> {
                        collapsedHeight
                    }

                    // Vuốt xuống và trong phạm vi cho phép
                    (deltaY < -8 || (deltaY < 0 && height <= halfExpandedHeight)) -> {
                        collapsedHeight
                    }

                    else -> {
                        expandedHeight
                    }
                }

                // Nothing animates and no callback fires when the menu already sits at the snapped
                // height.
                if (targetHeight == height) return false

                callback?.invoke(height, targetHeight)
                animateToHeight(targetHeight)

                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
