package app.splash

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

/**
 * Collects the view model's loading state for the splash screen.
 */
class ObserveOnboardingStateJob(
    private val activity: SplashScreenActivity,
) {

    suspend operator fun invoke() {
        val viewModel = activity.viewModel
        val flow = viewModel.isLoading
        // collectLatest cancels the previous collector call whenever a newer loading value
        // arrives.
        flow.collectLatest(ProgressVisibilityCollector(activity, null) as suspend (Boolean) -> Unit)
    }
}
