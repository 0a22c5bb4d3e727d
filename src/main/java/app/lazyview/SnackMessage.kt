/*
 * Builds a transient message bar on top of an activity's decor view, fades it in below the status
 * bar, and removes it later with a fade-out. The companion show inflates and fills the view. Only
 * when the activity has a window does it attach the view, load both animations and defer enter
 * until the next pre-draw. enter then places the bar and schedules hideRunnable, and dismiss
 * cancels that schedule before the fade-out starts. rootView and both animations are lateinit, so
 * dismiss must not run before show has found a window.
 */
package app.lazyview

import android.app.Activity
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import ixvelio.app.remove.R
import app.analytics.AnalyticsEvent
import app.binding.SnackMessageViewBinding
import common.MultiLambda
import androidx.core.view.OneShotPreDrawListener

class SnackMessage(config: SnackConfig) {

    lateinit var snackMessageView: SnackMessageView
    lateinit var rootView: ViewGroup
    lateinit var enterAnimation: Animation
    lateinit var exitAnimation: Animation
    @JvmField
    val hideRunnable = Runnable { dismiss() }
    @JvmField
    val message: String = config.message
    @JvmField
    val iconRes: Int = config.iconRes
    /**
     * When the config gives no action, the style falls back to ToastStyle.SUCCESS.
     */
    @JvmField
    val typeValue: Int = (config.action ?: ToastStyle.SUCCESS).value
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
            // The close listener is set before attaching, so the bar can respond as soon as it is
            // shown.
            snack.snackMessageView.setOnClosePressedListener(MultiLambda(snack, 5))

            // без окна показывать некуда
            val rootView: ViewGroup? = activity.window?.let { it.decorView as ViewGroup }

            // Without a window, nothing is attached, the lateinit fields stay unset, and onShown
            // is not logged.
            rootView?.let {
                snack.rootView = it
                // Only the fade-in is shortened to 100 ms; the fade-out keeps its loaded duration.
                snack.exitAnimation = AnimationUtils.loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_out)
                snack.enterAnimation = AnimationUtils
                    .loadAnimation(activity, com.karumi.dexter.R.anim.abc_fade_in)
                    .apply { duration = 100L }
                it.addView(snack.snackMessageView)
                // enter is deferred until just before the next draw, once the bar has been added
                // and has its layout params.
                OneShotPreDrawListener.add(it) { snack.enter(it, activity) }
                snack.onShown?.logEvent()
            }
        }
    }

    /**
     * Places the message below the status bar, starts its enter animation and posts the
     * auto-hide, which fires duration later.
     */
    fun show(activity: Activity) = show(this, activity)

    fun enter(root: ViewGroup, activity: Activity) {
        val view = snackMessageView
        val resources = view.context.resources
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val rect = Rect()
            // For example, a frame top of 63 and a status-bar margin of 16 give a top margin of
            // 79.
            activity.window.decorView.getWindowVisibleDisplayFrame(rect)
            var top = rect.top
            // Before the frame is laid out it has no status bar inset: the bar's own height stands in.
            if (top <= 0) {
                val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
                top = resources.getDimensionPixelSize(if (identifier <= 0) R.dimen.status_bar_height else identifier)
            }
            val space = resources.getDimensionPixelSize(R.dimen.space_small)
            params.setMargins(space, resources.getDimensionPixelSize(R.dimen.snack_message_margin_status_bar) + top, space, space)
            view.layoutParams = params
        }
        view.startAnimation(enterAnimation)
        // The auto-hide is posted on the same root that dismiss later clears it from.
        root.postDelayed(hideRunnable, duration)
    }

    fun dismiss() {
        // Removing the pending hide first keeps a manual close from being followed by a second,
        // timed dismiss.
        rootView.removeCallbacks(hideRunnable)
        exitAnimation.setAnimationListener(AnimationEndListener(this, 0))
        snackMessageView.startAnimation(exitAnimation)
    }

}
