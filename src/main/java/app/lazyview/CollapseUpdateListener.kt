/*
 * Shrinks the view on each frame, setting its height to the endValueProvider's current value minus
 * the animated fraction times heightDelta.
 */
package app.lazyview

import android.animation.ValueAnimator
import android.widget.FrameLayout

/**
 * Слушатель анимации коллапса.
 *
 *        h = expandedHeight – value × heightDelta
 */
class CollapseUpdateListener(
    @JvmField val anim: ExpandCollapseAnimator,
    @JvmField val heightDelta: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(va: ValueAnimator) {
        val v = anim.view
        val params = v.layoutParams as FrameLayout.LayoutParams
        // For example, an end height of 300, a heightDelta of 200 and a fraction of 0.5 give 200;
        // toInt truncates, and the cast requires FrameLayout.LayoutParams.
        params.height = ((anim.endValueProvider.invoke() as Number).toFloat() - (va.animatedValue as Float) * heightDelta).toInt()
        v.layoutParams = params
    }
}
