/*
 * Grows the view on each frame, setting its height to beforeExpandDp plus the animated fraction
 * times heightDelta.
 */
package app.lazyview

import android.animation.ValueAnimator
import android.widget.FrameLayout

/**
 * Слушатель анимации разворота.
 *
 *        h = beforeExpandDp + value × heightDelta
 */
class ExpandUpdateListener(
    @JvmField val anim: ExpandCollapseAnimator,
    @JvmField val beforeExpandDp: Int,
    @JvmField val heightDelta: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        val v = anim.view
        val params = v.layoutParams as FrameLayout.LayoutParams
        // For example, a start of 100, a heightDelta of 200 and a fraction of 0.25 give 150;
        // reassigning layoutParams is what makes the view lay out again.
        params.height = ((va.animatedValue as Float) * heightDelta + beforeExpandDp).toInt()
        v.layoutParams = params
    }
}
