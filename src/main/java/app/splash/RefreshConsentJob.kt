package app.splash

/**
 * Runs the view model's purchase restore.
 */
class RefreshConsentJob(
    private val viewModel: SplashAdViewModel,
) {
    suspend operator fun invoke() {
        // Suspends until the restore finishes.
        viewModel.restorePurchase()
    }
}
