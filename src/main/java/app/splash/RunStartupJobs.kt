package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts the config prefetch and the start job concurrently in [scope]
 * and waits for both to finish.
 */
class RunStartupJobs(private val viewModel: SplashAdViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Both jobs start before either await, so each runs under its own ten-second limit at the
        // same time.
        val fetchConfigJob = scope.async {
            DelayedPrefetchJob()()
        }

        val startUpJob = scope.async {
            DelayedStartJob(viewModel)()
        }

        // If one job fails, awaiting it throws before the other is awaited.
        fetchConfigJob.await()
        startUpJob.await()
    }
}
