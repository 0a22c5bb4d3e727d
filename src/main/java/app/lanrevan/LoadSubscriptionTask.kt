/*
 * Recomputes the subscription repository's count and returns it; UpdateCountTask runs this on the
 * IO dispatcher.
 */
package app.lanrevan

import kotlinx.coroutines.CoroutineScope

class LoadSubscriptionTask(
    private val viewModel: PremiumViewModel
) : suspend (CoroutineScope) -> Int {
    override suspend operator fun invoke(scope: CoroutineScope): Int {
        return viewModel.getSubscriptionRepository().recomputeCount()
    }
}
