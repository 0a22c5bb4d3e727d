/*
 * Wraps a Play Billing client for a lifecycle owner. It opens the connection on demand, loads the
 * plan catalogue into productsState, and tracks purchases in purchasesState, which callers observe
 * through purchases. Most entry points first check isReady and call connect, which waits while
 * another connection attempt is running and reuses or rebuilds the client. Purchase updates arrive
 * through onPurchasesUpdated, and handlePurchases routes them to jobs on the repository's own
 * scope. computeCachedCount waits until productsState holds a list, so loadProducts must run
 * before it returns for a non-empty catalogue.
 */
package ixvelio.app.remove.repository

import android.app.Activity
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.lifecycleScope
import auth.ApiCallChannel
import app.billing.BillingSetupListener
import app.billing.LoadAllPlans
import app.billing.loadPremiumPlans
import app.billing.QueryProductDetails
import app.billing.queryPurchases
import app.billing.querySkuDetails
import app.billing.RemoteConfigManager
import app.billing.SubscriptionCleanup
import app.billing.SubscriptionEmitter
import billing.SubscriptionReconnect
import app.billing.FetchAllSubscriptionsJob
import app.billing.SubscriptionRestoreCheck
import app.billing.SubscriptionStatusUpdate
import app.billing.SubscriptionSync
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import plan.PlanEntry as SubscriptionProduct
import timber.log.Timber

class SubscriptionRepository(
    val context: Context,
    val planCatalog: RemoteConfigManager,
    val dispatcher: ApiCallChannel
) : DefaultLifecycleObserver, PurchasesUpdatedListener {

    /**
     * Null until connect builds a client, and set back to null by onDestroy.
     */
    var billingClient: BillingClient? = null
    /**
     * -1 means the count has not been computed yet. Any other value is returned as is by
     * computeCachedCount.
     */
    var cachedCount = -1
    /**
     * SupervisorJob keeps one failed job launched here from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Null means no purchases have been loaded, or they were cleared in onDestroy.
     */
    val purchasesState = MutableStateFlow<List<Purchase?>?>(null)
    val productsState = MutableStateFlow<List<SubscriptionProduct>?>(null)
    val readyState = MutableStateFlow(false)
    val connectingState = MutableStateFlow(false)
    val purchases: StateFlow<List<Purchase?>?> get() = purchasesState

    override fun onCreate(owner: LifecycleOwner) {
        // lifecycleScope cancels this job when the owner is destroyed.
        owner.lifecycleScope.launch(block = SubscriptionEmitter(this))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The client is only ended and cleared while it reports ready.
        if (isReady()) {
            billingClient?.endConnection()
            billingClient = null
            purchasesState.update { null }
        }
    }

    suspend fun loadProducts() {
        if (!isReady()) {
            connect()
        }
        // Product details queries are used only when the client reports support for them.
        var productDetailsSupported = false
        val client = billingClient
        if (client != null) {
            val featureResult: BillingResult = client.isFeatureSupported(BillingClient.FeatureType.PRODUCT_DETAILS)
            // 0 is BillingResponseCode.OK.
            productDetailsSupported = featureResult.responseCode == 0
        }
        val products = if (productDetailsSupported) {
            coroutineScope { LoadAllPlans(this, this@SubscriptionRepository).run() }
        } else {
            coroutineScope { loadPremiumPlans(this@SubscriptionRepository) }
        }
        productsState.update { products }
    }

    suspend fun computeCachedCount(): Int {
        // The result is memoized, so a later call returns the first result without recomputing,
        // even if purchases change.
        if (cachedCount != -1) return cachedCount

        val resolvedSkus = RemoteConfigManager.getTemplates().orEmpty()
            .map { plan -> plan.productId ?: "" }
            .filter { it.length > 0 }

        // If no template has a non-blank productId, the count is 0 without waiting for products.
        if (resolvedSkus.isEmpty()) {
            cachedCount = 0
            return cachedCount
        }

        // Suspends until loadProducts has published a non-null product list.
        val products: List<SubscriptionProduct>? = productsState.filterNotNull().first()
        // Takes the highest level among active products, starting from 0. For example, an active
        // subscription (1) plus an active one-time product (2) gives 2, and no active products
        // gives 0.
        val maxLevel = products?.filter { it.isActive() }
            ?.fold(0) { max, product -> maxOf(max, product.getLevel()) } ?: 0
        cachedCount = maxLevel
        return cachedCount
    }

    suspend fun queryProductDetails(
        type: String,
        productIds: ArrayList<String>
    ): ProductDetailsResult {
        // An empty id list returns an empty result without contacting the billing client.
        if (productIds.isEmpty()) {
            return ProductDetailsResult(BillingResult(), emptyList())
        }

        // Every product is requested with the same type.
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId).setProductType(type).build()
        }

        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()

        return withContext(Dispatchers.IO) { QueryProductDetails(this@SubscriptionRepository, params).run() ?: ProductDetailsResult(BillingResult(), emptyList()) }
    }

    suspend fun querySkuDetails(
        type: String,
        skuList: ArrayList<String>
    ): SkuDetailsResult {
        if (skuList.isEmpty()) {
            return SkuDetailsResult(BillingResult(), emptyList())
        }

        // The request gets its own copy of the caller's list.
        val detailsListBuilder = ArrayList(skuList)

        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(detailsListBuilder).build()

        return withContext(Dispatchers.Main) { querySkuDetails(params) ?: SkuDetailsResult(BillingResult(), emptyList()) }
    }

    fun launchBillingFlow2(
        activity: Activity,
        params: BillingFlowParams,
    ): BillingResult = if (isReady()) {
        // The non-null assertion holds only because isReady just saw a client, unless
        // billingClient is replaced in between.
        billingClient!!.launchBillingFlow(activity, params)
    } else {
        val error = Exception("launchBillingFlow: BillingClient is not ready")
        // Timber applies this tag only to the next log call on the same thread.
        Timber.tag("LogService")
        Timber.e(error, "launchBillingFlow")
        // Starts a reconnect in the background, while this call returns a failure right away.
        scope.launch(block = SubscriptionReconnect(this))
        // -1 matches BillingResponseCode.SERVICE_DISCONNECTED.
        val response2 = BillingResult.newBuilder().setResponseCode(-1).setDebugMessage("BillingClient is not ready").build()
        response2
    }

    fun startObserving() {
        scope.launch(block = SubscriptionSync(this))
        scope.launch(block = SubscriptionCleanup(this))
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase?>?) {
        if (billingResult.responseCode == 0) {

            handlePurchases(purchases)

        } else {
            Timber.e(Throwable("onPurchasesUpdated: ${billingResult.responseCode} -- ${billingResult.debugMessage}"))
            // The analytics event uses the first product of the first purchase, or an empty id
            // when there is none.
            val sid: String? = purchases?.firstOrNull()?.products?.firstOrNull()
            val productId = sid ?: ""
            val bundle = Bundle()
            bundle.putAll(
                bundleOf(
                    "product_id" to productId,
                    "response_code" to billingResult.responseCode.toString()
                )
            )
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", bundle)
        }
    }

    fun handlePurchases(purchases: List<Purchase?>?) {
        // List equality compares the elements, so a list equal to the stored one goes to the
        // restore check, as does null.
        if (purchases != null && purchases != purchasesState.value) {
            scope.launch(block = SubscriptionStatusUpdate(this, purchases))
        } else {
            scope.launch(block = SubscriptionRestoreCheck(this, purchases))
        }
    }

    suspend fun awaitReady() {
        coroutineScope { with(FetchAllSubscriptionsJob(this@SubscriptionRepository)) { fetchAll() } }
    }

    suspend fun connect(): Boolean {
        // Wait for a connection attempt that is already running to finish.
        if (connectingState.value) {
            // Suspends until the running attempt sets connectingState back to false.
            connectingState.filter { !it }.first()
        }

        return suspendCancellableCoroutine { continuation ->
            val current = billingClient
            // A closed client cannot be reconnected, so a new one is built with this repository as
            // its purchases listener.
            if (current == null || current.connectionState == BillingClient.ConnectionState.CLOSED) {
                billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build()
            }

            // An already-ready client resumes at once with true.
            if (billingClient?.isReady() == true) {
                continuation.resume(true)
            } else {
                // Marks an attempt as running so concurrent connect calls wait at the check above.
                connectingState.update { true }

                val client = billingClient
                if (client != null) {
                    // The continuation is passed to BillingSetupListener, which decides when and
                    // how this call resumes.
                    val listener = BillingSetupListener(continuation, this)
                    client.startConnection(listener)
                }
            }
        }
    }

    companion object {

        suspend fun queryPurchasesByType(
            productType: String,
            client: SubscriptionRepository
        ): List<Purchase?>? {
            // Connects first when needed, then runs the query on the IO dispatcher.
            if (!client.isReady()) {
                client.connect()
            }

            return withContext(Dispatchers.IO) { client.queryPurchases(productType) }
        }
    }

    // A product is active when a purchased (not pending) purchase holds it; one-time products rank above subscriptions.
    private fun SubscriptionProduct.isActive() = purchasesState.value.orEmpty().any { it?.purchaseState == Purchase.PurchaseState.PURCHASED && it.products.contains(productId()) }
    /**
     * Non-one-time products rank as 1.
     */
    private fun SubscriptionProduct.getLevel() = if (isOneTimePurchase()) 2 else 1

    /** The first purchased (not pending) item among the subscription and in-app purchases, or null. */
    suspend fun getMembership(): Purchase? =
        listOf("subs", "inapp").flatMap { queryPurchasesByType(it, this).orEmpty() }
            .firstOrNull { it?.purchaseState == Purchase.PurchaseState.PURCHASED }

    /** The Play Store page that manages the given subscription, or the subscriptions list. */
    fun getChasingUrl(packageName: String, productId: String): String =
        if (packageName.isEmpty() || productId.isEmpty()) "https://play.google.com/store/account/subscriptions"
        else "https://play.google.com/store/account/subscriptions?sku=$productId&package=$packageName"

    fun isReady(): Boolean {
        // Reads the field once, so the null check and isReady use the same client.
        val client = billingClient
        return client != null && client.isReady()
    }
}
