package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/** Started when the owner's lifecycle is created: connects, loads the plans and reads the purchases. */
class SubscriptionEmitter(private val repository: SubscriptionRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!repository.connect()) return
        repository.loadProducts()
        repository.awaitReady()
    }
}
