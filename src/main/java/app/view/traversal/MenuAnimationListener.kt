/*
 * Animator update listener whose branch is chosen by kind, with target and owner cast to different
 * types in each branch. Kind 0 invalidates a parent view reached through a MessageBuilder's host.
 * Kind 1 posts a task built from the owner and the animator to an EngineState. Any other kind uses
 * the animated value as the menu's height.
 */
package app.view.traversal

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.y0_2
import androidx.constraintlayout.widget.ConstraintLayout

import callbacks.TaggedCallback
import engine.EngineState
import engine.EngineUpdate
import message.MessageBuilder
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import tasks.TaskFactory

class MenuAnimationListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val owner: Any?
) : ValueAnimator.AnimatorUpdateListener {

    open override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val host = (target as MessageBuilder).host as y0_2
                (host.e.parent as View).invalidate()
                return
            }
            1 -> (target as EngineState).post(TaskFactory.create(TaggedCallback(29, owner as EngineUpdate, animation)))
            else -> {
                val menu: View = target as EditorMenuLayout
                val conceptRoot: ConstraintLayout = owner as EditorMenuLayout
                // The animator must produce Int values, such as one from ValueAnimator.ofInt; a
                // float animator fails this cast.
                val height = animation.animatedValue as Int
                val params = menu.layoutParams as ViewGroup.LayoutParams
                params.height = height
                conceptRoot.requestLayout()
                // Assigning the layout params back makes the menu view apply the new height.
                menu.layoutParams = params
            }
        }
    }
}
