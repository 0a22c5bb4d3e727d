/*
 * Queries in-app product details for each remote-config template marked isInApp. A null productId
 * is sent as an empty string.
 */
package app.billing

import com.android.billingclient.api.ProductDetailsResult
import ixvelio.app.remove.repository.SubscriptionRepository

class QueryInAppPlans(private val repository: SubscriptionRepository) {
    suspend fun run(): ProductDetailsResult? {
        val ids = (RemoteConfigManager.getTemplates() ?: emptyList())
            .filter { it.isInApp }
            .map { it.productId ?: "" }
        return repository.queryProductDetails("inapp", ArrayList(ids))
    }
}
