/*
 * Sets repository.readyState to whether any purchase is unacknowledged, then checks each
 * unacknowledged purchase's token on Dispatchers.IO. For every verified token it launches an
 * AcknowledgePurchaseJob in the repository scope. If at least one token verified, it suspends on
 * awaitReady. Finally it resets readyState to false and emits the full, unfiltered purchase list
 * to purchasesState.
 */
package app.billing

import com.android.billingclient.api.Purchase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.repository.SubscriptionRepository

suspend fun acknowledgePurchases(
    repository: SubscriptionRepository,
    purchases: List<Purchase>,
) {
    val readyState = repository.readyState
    var currentReadyState = readyState.value
    // The new value does not depend on the current one, so this compare-and-set loop acts as a
    // plain set that retries until no concurrent write interferes.
    while (true) {
        val newReadyState = purchases.any { !it.isAcknowledged }
        if (readyState.compareAndSet(currentReadyState, newReadyState)) {
            break
        } else {
            currentReadyState = readyState.value
        }
    }
    val unacknowledgedPurchases = purchases.filter { !it.isAcknowledged }
    var anyTokenVerified = false
    for (purchase in unacknowledgedPurchases) {
        val token = purchase.purchaseToken
        val isTokenVerified = withContext(Dispatchers.IO, PurchaseTokenVerifier(token, repository))
        if (isTokenVerified) {
            anyTokenVerified = true
            // A purchase with no products yields an empty product id.
            val productId = purchase.products.firstOrNull() ?: ""
            // The job is launched and not joined; only awaitReady below waits for its effects.
            repository.scope.launch(Dispatchers.IO, block = AcknowledgePurchaseJob(productId, repository))
        }
    }
    if (anyTokenVerified) {
        repository.awaitReady()
    }
    // readyState is cleared whether or not any token verified.
    var currentReadyState2 = readyState.value
    while (true) {
        if (readyState.compareAndSet(currentReadyState2, false)) {
            break
        } else {
            currentReadyState2 = readyState.value
        }
    }
    repository.purchasesState.emit(purchases)
}
