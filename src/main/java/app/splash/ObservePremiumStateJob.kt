package app.splash

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import kotlinx.coroutines.flow.filterNotNull

/**
 * Collects the view model's navigation state for the splash screen.
 */
class ObservePremiumStateJob(
    private val activity: SplashScreenActivity,
) {
    suspend operator fun invoke() {
        // collectLatest drops an unfinished navigation callback when a newer state is emitted.
        val purchaseFlow = activity.viewModel.purchaseFlow2.filterNotNull()
        purchaseFlow.collectLatest(NavigationCollector(activity, null) as suspend (Any) -> Unit)
    }
}
