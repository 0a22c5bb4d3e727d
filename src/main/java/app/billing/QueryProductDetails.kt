/*
 * Runs a product details query with the supplied parameters on the repository's billing client,
 * suspending until the result arrives.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository

class QueryProductDetails(private val repository: SubscriptionRepository, private val params: QueryProductDetailsParams) {
    suspend fun run(): ProductDetailsResult? {
        // Returns null without querying while the repository has no billing client.
        val client = repository.billingClient ?: return null
        return client.queryProductDetails(params)
    }
}
