/*
 * Routes callbacks from SkyWizardActivity through one Function1 whose kind picks the action. Kind
 * 0 takes a reward result, kind 1 takes a Drawable whose average color goes into the view model's
 * uiState, and any other kind writes a Boolean into busy. Each branch works only on
 * activity.viewModel, so the view model must exist before a callback fires.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.R
import app.lazyview.SnackMessage
import app.billing.AverageColorJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import app.lazyview.SnackConfig
import app.lazyview.ToastStyle

internal class SkyWizardActivityLambda(
    private val activity: SkyWizardActivity,
    private val kind: Int
) : Function1<Any?, Unit> {
    /**
     * The untyped entry casts param by kind, so a value of the wrong type for this instance's kind
     * throws ClassCastException.
     */
    override fun invoke(param: Any?) {
        when (kind) {
            0 -> invoke(param as Boolean)
            1 -> invoke(param as Drawable)
            else -> invoke(param as Boolean)
        }
    }

    /**
     * Kind 0 restarts the refresh on success and otherwise shows a warning snack. Every other kind
     * reaching here writes isSuccess into busy.
     */
    operator fun invoke(isSuccess: Boolean) {
        when (kind) {
            0 -> {
                if (isSuccess){
                    activity.viewModel.startRefresh()
                } else {
                    // Warn that the rewarded ad was not watched to the end
                    val config = SnackConfig()
                    config.action = ToastStyle.WARNING
                    config.message = activity.getString(R.string.toast_not_watch_ads)
                    config.iconRes = R.drawable.ic_warning
                    config.normalTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_LAUNCH")
                    config.disabledTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS")
                    config.pressedTint = AnalyticsEvent("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE")
                    SnackMessage.show(SnackMessage(config), activity)
                }
            }
            else -> (activity.viewModel.busy as MutableStateFlow<Boolean>).update { isSuccess }
        }
    }

    private operator fun invoke(drawable: Drawable) {
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch {
            // Only a BitmapDrawable is accepted, and any other Drawable type throws here inside
            // the launched coroutine.
            val bitmap = (drawable as BitmapDrawable).bitmap
            // The color work runs on Dispatchers.Default, with 10 and null passed to
            // AverageColorJob. The copy into uiState then happens back in viewModelScope on the
            // main dispatcher.
            val averageColor = withContext(Dispatchers.Default, AverageColorJob(bitmap, 10, null) as suspend CoroutineScope.() -> Int)
            (viewModel.uiState as MutableStateFlow<SkyWizardUiModel>).update { it.copy(averageColor = averageColor) }
        }
    }
}
