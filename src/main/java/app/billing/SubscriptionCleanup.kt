package app.billing

import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.repository.SubscriptionRepository

/** Loads the plans once, so that screens waiting for the product list are released. */
class SubscriptionCleanup(private val repository: SubscriptionRepository) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (repository.productsState.value == null) {
            repository.loadProducts()
        }
    }
}
