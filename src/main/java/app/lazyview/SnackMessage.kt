package app.lazyview

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ixvelio.app.remove.R
import app.analytics.AnalyticsEvent
import app.binding.SnackMessageViewBinding
import app.callbacks.PreDrawAction
import common.MultiLambda
import app.tasks.HideRunnable
import androidx.core.view.OneShotPreDrawListener

/**
 * Copies every field out of SnackConfig when it is constructed. The view, root and animation
 * fields are set only by show, so calling dismiss before show throws
 * UninitializedPropertyAccessException.
 */
class SnackMessage(config: SnackConfig) {

    lateinit var snackMessageView: SnackMessageView
    lateinit var rootView: ViewGroup
    lateinit var enterAnimation: Animation
    lateinit var exitAnimation: Animation
    @JvmField
    val hideRunnable = HideRunnable(this, 10)
    @JvmField
    val message: String = config.message
    @JvmField
    val iconRes: Int = config.iconRes
    @JvmField
    val typeValue: Int = config.type.value
    @JvmField
    val duration: Long = config.size.millis
    @JvmField
    val onShown: AnalyticsEvent? = config.normalTint
    @JvmField
    val onActionClicked: AnalyticsEvent? = config.pressedTint
    @JvmField
    val onDismissed: AnalyticsEvent? = config.disabledTint

    companion object {
        @JvmStatic
        fun show(snack: SnackMessage, activity: Activity) {
            val snackMessageView = SnackMessageView(activity)
            val view = LayoutInflater.from(activity)
                .inflate(R.layout.snack_message_view, snackMessageView, false)
            snackMessageView.addView(view)
            snackMessageView.binding = SnackMessageViewBinding.bind(view)
            snack.snackMessageView = snackMessageView
            snackMessageView.setIcon(snack.iconRes)
            snack.snackMessageView.setMessage(snack.message)
            snack.snackMessageView.setColor(snack.typeValue)
            snack.snackMessageView.setOnClosePressedListener(MultiLambda(snack, 5))

            // без окна показывать некуда
            val rootView: ViewGroup? = activity.window?.let { it.decorView as ViewGroup }

            rootView?.let {
                snack.rootView = it
                // The exit and enter animations are loaded only when a window exists. Without a
                // window, rootView and both animations stay uninitialized.
                snack.exitAnimation = AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_out)
                snack.enterAnimation = AnimationUtils
                    .loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_in)
                    .apply { duration = 100L }
                // The snack is attached to the decor view, so it draws above the activity's own
                // content.
                it.addView(snack.snackMessageView)
                // Runs a PreDrawAction on the decor view. This is placed after addView so the
                // snack is already attached when that action fires.
                OneShotPreDrawListener.add(it, PreDrawAction(10, snack, activity))
                // The shown event is logged only when the snack was actually attached to a window.
                snack.onShown?.logEvent()
            }
        }
    }

    fun dismiss() {
        // Removing the pending auto-hide first keeps it from starting the exit animation a second
        // time.
        rootView.removeCallbacks(hideRunnable)
        // The listener is set before the animation starts, so the end callback cannot be missed.
        exitAnimation.setAnimationListener(AnimationEndListener(this, 0))
        snackMessageView.startAnimation(exitAnimation)
    }

}
