package app.billing

import androidx.appcompat.widget.j_2
import billinglog.BillingLogs
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.e0_2
import com.google.android.gms.internal.play_billing.zzb
import handler.AdCommandHandler
import kotlinx.coroutines.CompletableDeferred
import ixvelio.app.remove.repository.SubscriptionRepository

class QueryProductDetails(private val repository: SubscriptionRepository, private val params: QueryProductDetailsParams) {
    suspend fun run(): ProductDetailsResult? {
        // Without a billing client there is nothing to query, so null is returned at once.
        val client = repository.billingClient ?: return null
        val deferred = CompletableDeferred<ProductDetailsResult>()
        // The listener completes the deferred, so every branch below must respond or the await
        // below never resumes.
        val listener = AdCommandHandler(deferred, 24)
        if (!client.isReady()) {
            // Client not connected: report the error result with an empty list
            client.g.z(BillingLogs.create(2, 7, e0_2.l))
            listener.respond(e0_2.l, ArrayList<ProductDetails>())
        } else if (!client.r) {
            zzb.zzk("BillingClient", "Querying product details is not supported.")
            client.g.z(BillingLogs.create(20, 7, e0_2.q))
            listener.respond(e0_2.q, ArrayList<ProductDetails>())
        } else {
            val runnable = c0_2(client, params, listener, 3)
            // Schedules the query with a 30000 ms timeout; the j_2 callback handles the timeout
            // case.
            val result = client.E0(runnable, 30000L, j_2(client, listener, 18), client.A0())
            if (result == null) {
                // The request could not be scheduled
                val error = client.C0()
                client.g.z(BillingLogs.create(25, 7, error))
                listener.respond(error, ArrayList<ProductDetails>())
            }
        }
        // Suspends until one of the branches above has responded through the listener.
        return deferred.await()
    }
}
