package ixvelio.app.remove.screen.skywizard

import android.os.Bundle
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * Two small lambdas of the sky screen: the revert popup's cancel (logged only) and the spinning
 * animation of a loading background tile.
 */
class RevertCancelAction private constructor(private val kind: Int) : () -> Any {

    companion object {
        @JvmField
        val CANCEL_ACTION = RevertCancelAction(0)

        @JvmField
        val LOADING_ANIMATION = RevertCancelAction(1)
    }

    override fun invoke(): Any = when (kind) {
        0 -> Firebase.analytics.logEvent("SKY_EDITOR_REVERT_CLICK_CANCEL", Bundle())
        // One turn a second, around the icon's centre, repeated until cleared.
        else -> RotateAnimation(
            0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000L
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }
}
