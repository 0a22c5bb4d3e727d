package app.popup

import kotlinx.coroutines.withContext
import ln.v1_2

class CounterLaunchCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val serviceName: String
) {
    suspend fun invokeSuspend() {
        withContext(v1_2.a) {
            CounterUpdateCoroutine(viewModel, serviceName).invokeSuspend()
        }
    }
}
