/*
 * Runs on each animation frame, setting the tool menu's height to the animated Int; while that
 * height is below collapsedHeight, the spacer gets the rest of totalHeight.
 */
package app.ui.animation

import android.animation.ValueAnimator
import android.view.View
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView

class ToolMenuHeightUpdater(
    private val viewMain: EditorToolMenuView,
    private val viewSpace: View,
    private val collapsedHeight: Int,
    private val totalHeight: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // The animator must produce Int values, as ValueAnimator.ofInt does, or this cast throws.
        val newHeight = valueAnimator.animatedValue as Int
        // Update height of tool menu
        viewMain.layoutParams.let {
            it.height = newHeight
            viewMain.layoutParams = it
        }
        // Update height of space view
        if (newHeight < collapsedHeight) {
            viewSpace.layoutParams.let {
                // With totalHeight 600 and a frame value of 150, the spacer gets 450; at
                // collapsedHeight or above, the spacer keeps its last height.
                it.height = totalHeight - newHeight
                viewSpace.layoutParams = it
            }
        }
    }
}
