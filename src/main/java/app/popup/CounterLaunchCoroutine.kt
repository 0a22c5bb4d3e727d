/*
 * Runs CounterUpdateCoroutine for one service on the IO dispatcher and suspends the caller until
 * it completes.
 */
package app.popup

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class CounterLaunchCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val serviceName: String
) {
    suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) {
            CounterUpdateCoroutine(viewModel, serviceName).invokeSuspend()
        }
    }
}
