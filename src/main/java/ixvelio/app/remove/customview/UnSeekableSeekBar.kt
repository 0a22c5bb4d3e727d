/*
 * Seek bar that reacts only to drags that start on the thumb, so taps or drags elsewhere on the
 * track never move the progress. dispatchTouchEvent drops events away from the thumb until a drag
 * has started. onTouchEvent sets touchStarted on a down over the thumb and clears it on up or
 * cancel, so moves in between reach the base class even after the finger leaves the thumb.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class UnSeekableSeekBar(context: Context, attrs: AttributeSet) : AppCompatSeekBar(context, attrs) {
    private var touchStarted: Boolean = false

    private fun isTouchOnThumb(event: MotionEvent): Boolean {
        return thumb.bounds.contains(event.x.toInt(), event.y.toInt())
    }

    /**
     * Returning false for a down off the thumb tells the parent that this view did not take the
     * gesture, so it gets none of that gesture's later events.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {
            return false
        }

        if (touchStarted) {
            return super.dispatchTouchEvent(event)
        }

        return when {
            isTouchOnThumb(event) -> super.dispatchTouchEvent(event)
            else -> false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (isTouchOnThumb(event)) {
                    touchStarted = true
                    return super.onTouchEvent(event)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                return if (!touchStarted) {
                    true
                } else {
                    super.onTouchEvent(event)
                }
            }

            MotionEvent.ACTION_UP -> {
                // The drag ends here; an up event that did not follow a drag on the thumb is
                // consumed without passing it on.
                val wasStarted = touchStarted
                touchStarted = false
                return if (wasStarted || isTouchOnThumb(event)) {
                    super.onTouchEvent(event)
                } else {
                    true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                touchStarted = false
                return super.onTouchEvent(event)
            }
        }

        return super.onTouchEvent(event)
    }
}
