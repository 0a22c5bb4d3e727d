/*
 * Animator listener that, when an animation ends, runs a callback and then sets a view's height
 * back to a fixed value; start, repeat and cancel do nothing.
 */
package app.ui.animation

import android.animation.Animator
import android.view.View

class HeightResetListener(
    private val onEnd: () -> Unit,
    private val targetView: View,
    private val targetHeight: Int
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationStart(animator: Animator) = Unit

    override fun onAnimationEnd(animator: Animator) {
        onEnd()
        // Restore the target height
        targetView.layoutParams.let {
            it.height = targetHeight
            // Assigning layoutParams again is what makes the view request a new layout.
            targetView.layoutParams = it
        }
    }
}
