package app.splash

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.splash.SplashScreenActivity

/**
 * Collects the view model's navigation state for the splash screen.
 */
class ObservePremiumStateJob(
    private val activity: SplashScreenActivity,
) {
    suspend operator fun invoke() {
        // collectLatest drops an unfinished navigation callback when a newer state is emitted.
        val purchaseFlow = nk.f_2.k(activity.viewModel.value.purchaseFlow2)
        purchaseFlow.collectLatest(NavigationCollector(activity))
    }
}
