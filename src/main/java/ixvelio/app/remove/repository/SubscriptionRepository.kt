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
import app.billing.LoadPremiumPlans
import app.billing.QueryProductDetails
import app.billing.QueryPurchases
import app.billing.QuerySkuDetails
import app.billing.RemoteConfigManager
import app.billing.SubscriptionCleanup
import app.billing.SubscriptionEmitter
import billing.SubscriptionReconnect
import app.billing.SubscriptionRefresh
import app.billing.SubscriptionRestoreCheck
import app.billing.SubscriptionStatusContinuation
import app.billing.SubscriptionSync
import com.android.billingclient.api.ProxyBillingActivity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.a0_2
import com.android.billingclient.api.b0_2
import com.android.billingclient.api.c0_2
import com.android.billingclient.api.c_2
import com.android.billingclient.api.d0_2
import com.android.billingclient.api.e0_2
import com.android.billingclient.api.g0_2
import com.android.billingclient.api.h_2
import com.android.billingclient.api.i_2
import com.android.billingclient.api.k_2
import com.android.billingclient.api.q_2
import com.android.billingclient.api.u_2
import com.android.billingclient.api.v_2
import com.android.billingclient.api.w_2
import com.android.billingclient.api.x_2
import com.android.billingclient.api.y_2
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhy
import com.google.android.gms.internal.play_billing.zzic
import com.google.android.gms.internal.play_billing.zzii
import com.google.android.gms.internal.play_billing.zzis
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
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import logging.BillingLogPayloads
import model.SubscriptionProduct
import timber.log.Timber

class SubscriptionRepository(
    val context: Context,
    val planCatalog: RemoteConfigManager,
    val dispatcher: ApiCallChannel
) : DefaultLifecycleObserver, u_2 {

    var billingClient: c_2? = null
    var cachedCount = -1
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val purchasesState = MutableStateFlow<List<Purchase?>?>(null)
    val productsState = MutableStateFlow<List<SubscriptionProduct>?>(null)
    val readyState = MutableStateFlow(false)
    val connectingState = MutableStateFlow(false)

    override fun onCreate(owner: LifecycleOwner) {
        owner.lifecycleScope.launch(block = SubscriptionEmitter(this))
    }

    /**
     * Teardown runs only if the client is connected. Setting b to 3 in finally marks the client as
     * closed even when unbinding throws, and connect() then builds a new instance in place of the
     * closed one.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (isReady()) {
            billingClient?.run {
                g.A(BillingLogPayloads.success(12))
                try {
                    if (e != null) {
                        e.B()
                    }
                    if (i != null) {
                        val connection = i
                        // c and b are updated under the connection's lock, so a callback running
                        // at the same time sees a consistent state.
                        synchronized(connection.a) {
                            connection.c = null
                            connection.b = true
                        }
                    }
                    if (i != null && h != null) {
                        zzb.zzj("BillingClient", "Unbinding from service.")
                        f.unbindService(i)
                        i = null
                    }
                    h = null
                    val executorService: ExecutorService? = v
                    if (executorService != null) {
                        executorService.shutdownNow()
                        v = null
                    }
                } catch (e: Exception) {
                    zzb.zzl("BillingClient", "There was an exception while ending connection!", e)
                } finally {
                    b = 3
                }
            }
            billingClient = null
            // Purchases are cleared so that the next purchase list that arrives is treated as new
            // by handlePurchases.
            purchasesState.update { null }
        }
    }

    /**
     * Connects first if needed. The plan loader is chosen by whether product details are
     * supported: all plans when they are, premium plans otherwise. When there is no client, the
     * premium loader is used.
     */
    suspend fun loadProducts() {
        if (!isReady()) {
            connect()
        }
        // Product details queries are used only when the client reports support for them.
        var productDetailsSupported = false
        val client = billingClient
        if (client != null) {
            val featureResult: k_2
            if (!client.z0()) {
                featureResult = e0_2.l
                if (featureResult.a != 0) {
                    client.g.z(BillingLogPayloads.failure(2, 5, featureResult))
                } else {
                    client.g.A(BillingLogPayloads.success(5))
                }
            } else {
                featureResult = if (client.r) e0_2.k else e0_2.q
                if (featureResult.a != 0) {
                    val payload: zzhy? = try {
                        val builder = zzhy.zzv()
                        val resultBuilder = zzii.zzv()
                        resultBuilder.zzk(featureResult.a)
                        resultBuilder.zzj(featureResult.b)
                        resultBuilder.zzl(20)
                        builder.zzi(resultBuilder)
                        builder.zzk(5)
                        val detailsBuilder = zzis.zzv()
                        detailsBuilder.zzi(10)
                        builder.zzj(detailsBuilder.zzc() as zzis)
                        builder.zzc() as zzhy
                    } catch (e: Exception) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                        null
                    }
                    client.g.z(payload)
                } else {
                    val payload: zzic? = try {
                        val builder = zzic.zzv()
                        builder.zzj(5)
                        val detailsBuilder = zzis.zzv()
                        detailsBuilder.zzi(10)
                        builder.zzi(detailsBuilder.zzc() as zzis)
                        builder.zzc() as zzic
                    } catch (e: Exception) {
                        zzb.zzl("BillingLogger", "Unable to create logging payload", e)
                        null
                    }
                    client.g.A(payload)
                }
            }
            // A response code of 0 means the feature is supported.
            productDetailsSupported = featureResult.a == 0
        }
        val products = if (productDetailsSupported) {
            coroutineScope(LoadAllPlans(this))
        } else {
            coroutineScope(LoadPremiumPlans(this))
        }
        productsState.update { products }
    }

    /**
     * -1 marks the value as not yet computed. After the first computation the result is cached and
     * returned without waiting again.
     */
    suspend fun computeCachedCount(): Int {
        if (cachedCount != -1) return cachedCount

        val resolvedSkus = RemoteConfigManager.templates.orEmpty()
            .map { plan -> plan.productId ?: "" }
            .filter { it.length > 0 }

        // With no usable product ids in the templates, the count is 0 and products are never
        // awaited.
        if (resolvedSkus.isEmpty()) {
            cachedCount = 0
            return cachedCount
        }

        // Suspends until productsState holds a non-null list, so this does not return before
        // loadProducts has published. The result is the highest level among active products, or 0
        // if none are active. For example, active levels 1 and 3 give 3.
        val products: List<SubscriptionProduct>? = productsState.filterNotNull().first()
        val maxLevel = products?.filter { it.isActive() }
            ?.fold(0) { max, product -> maxOf(max, product.getLevel()) } ?: 0
        cachedCount = maxLevel
        return cachedCount
    }

    suspend fun queryProductDetails(
        type: String,
        productIds: ArrayList<String>
    ): q_2 {
        // An empty id list returns an empty result without touching the billing client.
        if (productIds.isEmpty()) {
            return q_2(k_2(), emptyList())
        }

        val products = productIds.map { productId ->
            val productBuilder = v_2()
            productBuilder.a = productId
            productBuilder.b = type
            // A "first_party" type always throws, because no serialized doc id is set here.
            if ("first_party" == type) {
                throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
            }
            if (productBuilder.a == null) {
                throw IllegalArgumentException("Product id must be provided.")
            }
            if (productBuilder.b == null) {
                throw IllegalArgumentException("Product type must be provided.")
            }
            w_2(productBuilder)
        }

        val paramsBuilder = androidx.appcompat.app.v_2()
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        // play_pass_subs is left out of the same-type check, so it can be mixed with one other
        // type.
        val productTypes = HashSet<String?>()
        for (product in products) {
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.b = zzaf.zzj(products)
        val params = x_2(paramsBuilder)

        return withContext(Dispatchers.IO, QueryProductDetails(this, params))
    }

    suspend fun querySkuDetails(
        type: String,
        skuList: ArrayList<String>
    ): a0_2 {
        // An empty list returns an empty result without a query.
        if (skuList.isEmpty()) {
            return a0_2(k_2(), emptyList())
        }

        val detailsListBuilder = ArrayList(skuList)

        val params = y_2()
        params.a = type
        params.b = detailsListBuilder

        return withContext(Dispatchers.Main, QuerySkuDetails(this, params))
    }

    fun launchBillingFlow2(
        activity: Activity,
        params: i_2,
    ): k_2 = if (isReady()) {
        val client = billingClient!!
        val response = run flow@{
            // Each check below returns early with its own result, logs it, and (except the first)
            // reports it through B0, so only the first failing check is reported.
            if (client.e == null || (client.e.c as g0_2).a == null) {
                val result = e0_2.s
                client.g.z(BillingLogPayloads.failure(12, 2, result))
                return@flow result
            }
            if (!client.z0()) {
                val result = e0_2.l
                client.g.z(BillingLogPayloads.failure(2, 2, result))
                client.B0(result)
                return@flow result
            }
            val skuDetailsList = ArrayList<SkuDetails>()
            skuDetailsList.addAll(params.g as ArrayList<SkuDetails>)
            val productDetailsParamsList = params.f as zzaf<h_2>
            // The first SkuDetails, or otherwise the first ProductDetails entry, gives the primary
            // sku and type. The !! assumes params holds at least one of them.
            val skuDetails = zzak.zza(skuDetailsList, null) as SkuDetails?
            val productDetailsParams = zzak.zza(productDetailsParamsList, null) as h_2?
            val sku: String
            val skuType: String
            if (skuDetails != null) {
                sku = skuDetails.a()
                skuType = skuDetails.b()
            } else {
                val productDetails = productDetailsParams!!.a
                sku = productDetails.c
                skuType = productDetails.d
            }

            if (skuType == "subs" && !client.j) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                val result = e0_2.n
                client.g.z(BillingLogPayloads.failure(9, 2, result))
                client.B0(result)
                return@flow result
            }
            // Any account or profile id, any update parameter, or either flag counts as an extra
            // parameter, and these need a client that supports them.
            val hasExtraParams = params.c != null || params.d != null ||
                (params.e as androidx.activity.result.h_2).let { it.d != null || it.a != 0 || it.b != 0 } ||
                params.a || params.b
            if (hasExtraParams && !client.l) {
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                val result = e0_2.h
                client.g.z(BillingLogPayloads.failure(18, 2, result))
                client.B0(result)
                return@flow result
            }
            if (skuDetailsList.size > 1 && !client.q) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                val result = e0_2.o
                client.g.z(BillingLogPayloads.failure(19, 2, result))
                client.B0(result)
                return@flow result
            }
            if (productDetailsParamsList.isNotEmpty() && !client.r) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                val result = e0_2.q
                client.g.z(BillingLogPayloads.failure(20, 2, result))
                client.B0(result)
                return@flow result
            }

            val future: Future<*>?
            val errorCode: Int
            if (client.l) {
                val enablePendingPurchases = client.m
                val enableAlternativeBilling = client.u
                val libraryVersion = client.c
                val bundle = Bundle()
                bundle.putString("playBillingLibraryVersion", libraryVersion)
                val updateParams = params.e as androidx.activity.result.h_2
                // When both values are set, b takes precedence over a, and a zero value means
                // unset.
                if (updateParams.b != 0) {
                    bundle.putInt("prorationMode", updateParams.b)
                } else if (updateParams.a != 0) {
                    bundle.putInt("prorationMode", updateParams.a)
                }
                if (!TextUtils.isEmpty(params.c as String?)) {
                    bundle.putString("accountId", params.c as String?)
                }
                if (!TextUtils.isEmpty(params.d as String?)) {
                    bundle.putString("obfuscatedProfileId", params.d as String?)
                }
                if (params.b) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
                }
                if (!TextUtils.isEmpty((params.e as androidx.activity.result.h_2).c as String?)) {
                    bundle.putString("oldSkuPurchaseToken", (params.e as androidx.activity.result.h_2).c as String?)
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty((params.e as androidx.activity.result.h_2).d as String?)) {
                    bundle.putString(
                        "originalExternalTransactionId",
                        (params.e as androidx.activity.result.h_2).d as String?
                    )
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                if (enablePendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                if (enableAlternativeBilling) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }

                if (skuDetailsList.isNotEmpty()) {
                    val skuDetailsTokens = ArrayList<String>()
                    val offerIdTokens = ArrayList<String>()
                    val offerIds = ArrayList<String>()
                    val offerTypes = ArrayList<Int>()
                    val serializedDocIds = ArrayList<String>()
                    var hasOfferIdToken = false
                    var hasOfferId = false
                    var hasOfferType = false
                    var hasSerializedDocId = false
                    // Each list gets one entry per SKU, even an empty one, so position i in every
                    // list refers to skuDetailsList[i]. A list is put in the bundle only when at
                    // least one entry is non-empty (or the offer type is non-zero).
                    for (details in skuDetailsList) {
                        if (details.b.optString("skuDetailsToken").isNotEmpty()) {
                            skuDetailsTokens.add(details.b.optString("skuDetailsToken"))
                        }
                        var offerIdToken = details.b.optString("offerIdToken")
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = details.b.optString("offer_id_token")
                        }
                        val offerId = details.b.optString("offer_id")
                        val offerType = details.b.optInt("offer_type")
                        val serializedDocId = details.b.optString("serializedDocid")
                        offerIdTokens.add(offerIdToken)
                        hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(offerIdToken)
                        offerIds.add(offerId)
                        hasOfferId = hasOfferId or !TextUtils.isEmpty(offerId)
                        offerTypes.add(offerType)
                        hasOfferType = hasOfferType or (offerType != 0)
                        hasSerializedDocId = hasSerializedDocId or !TextUtils.isEmpty(serializedDocId)
                        serializedDocIds.add(serializedDocId)
                    }
                    if (skuDetailsTokens.isNotEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (hasOfferIdToken) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds)
                    }
                    if (hasOfferType) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes)
                    }
                    if (hasSerializedDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    // The first SKU is the primary one, passed separately as sku and skuType, so
                    // only entries from index 1 on count as additional. For three SKUs, two
                    // additional entries are sent.
                    if (skuDetailsList.size > 1) {
                        val additionalSkus = ArrayList<String>(skuDetailsList.size - 1)
                        val additionalSkuTypes = ArrayList<String>(skuDetailsList.size - 1)
                        for (index in 1 until skuDetailsList.size) {
                            additionalSkus.add(skuDetailsList[index].a())
                            additionalSkuTypes.add(skuDetailsList[index].b())
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                } else {
                    val additionalSkus = ArrayList<String>(productDetailsParamsList.size - 1)
                    val additionalSkuTypes = ArrayList<String>(productDetailsParamsList.size - 1)
                    val skuDetailsTokens = ArrayList<String>()
                    val offerTokens = ArrayList<String>()
                    val serializedDocIds = ArrayList<String>()
                    for (index in productDetailsParamsList.indices) {
                        val item = productDetailsParamsList[index]
                        val productDetails = item.a
                        if (productDetails.g.isNotEmpty()) {
                            skuDetailsTokens.add(productDetails.g)
                        }
                        offerTokens.add(item.b)
                        if (!TextUtils.isEmpty(productDetails.h)) {
                            serializedDocIds.add(productDetails.h)
                        }
                        // Index 0 is the primary product and is sent as sku and skuType, so only
                        // later items are added as additional SKUs.
                        if (index > 0) {
                            additionalSkus.add(productDetailsParamsList[index].a.c)
                            additionalSkuTypes.add(productDetailsParamsList[index].a.d)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens)
                    if (skuDetailsTokens.isNotEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens)
                    }
                    if (serializedDocIds.isNotEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                    }
                    if (additionalSkus.isNotEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus)
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes)
                    }
                }

                // Any offer token list needs client support. The check comes after the bundle is
                // built because the key can come from either branch.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.o) {
                    val result = e0_2.p
                    client.g.z(BillingLogPayloads.failure(21, 2, result))
                    client.B0(result)
                    return@flow result
                }

                val hasSkuPackageName = if (skuDetails != null &&
                    !TextUtils.isEmpty(skuDetails.b.optString("packageName"))
                ) {
                    bundle.putString("skuPackageName", skuDetails.b.optString("packageName"))
                    true
                } else if (productDetailsParams != null &&
                    !TextUtils.isEmpty(productDetailsParams.a.b.optString("packageName"))
                ) {
                    bundle.putString("skuPackageName", productDetailsParams.a.b.optString("packageName"))
                    true
                } else {
                    false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }
                // The proxy package and its version are forwarded only when the calling activity's
                // intent names one. A missing package is reported as a string instead of failing
                // the purchase.
                val intent = activity.intent
                if (intent == null) {
                    zzb.zzk("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    val proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString(
                            "proxyPackageVersion",
                            client.f.packageManager.getPackageInfo(proxyPackage!!, 0).versionName
                        )
                    } catch (e: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }
                // The first matching condition wins. A ProductDetails purchase on a client that
                // supports it uses 17, then a package name with support for it uses 15, then
                // pending purchases use 9, and everything else falls back to 6.
                val apiVersion = if (client.r && productDetailsParamsList.isNotEmpty()) {
                    17
                } else if (client.p && hasSkuPackageName) {
                    15
                } else if (client.m) {
                    9
                } else {
                    6
                }
                // The request runs on the client's executor with a 5000 ms limit, and the get
                // below waits the same 5000 ms. errorCode records which request path was taken,
                // and it is logged only when no response bundle came back.
                future = client.E0(b0_2(client, apiVersion, sku, skuType, params, bundle), 5000L, null, client.d)
                errorCode = 78
            } else {
                future = client.E0(c0_2(client, sku, skuType, 0), 5000L, null, client.d)
                errorCode = 80
            }

            try {
                if (future == null) {
                    val result = e0_2.l
                    client.g.z(BillingLogPayloads.failure(25, 2, result))
                    client.B0(result)
                    return@flow result
                }
                // A non-zero response code from the bundle ends the flow with that code. Only a
                // zero code goes on to start the proxy activity that carries the BUY_INTENT.
                val buyResponse = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                val responseCode = zzb.zzb(buyResponse, "BillingClient")
                val debugMessage = zzb.zzg(buyResponse, "BillingClient")
                if (responseCode != 0) {
                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    val result = e0_2.a(responseCode, debugMessage)
                    client.g.z(BillingLogPayloads.failure(if (buyResponse != null) 23 else errorCode, 2, result))
                    client.B0(result)
                    return@flow result
                }
                val proxyIntent = Intent(activity, ProxyBillingActivity::class.java)
                proxyIntent.putExtra("BUY_INTENT", buyResponse!!.getParcelable<PendingIntent>("BUY_INTENT"))
                activity.startActivity(proxyIntent)
            } catch (e: TimeoutException) {
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                val result = e0_2.m
                client.g.z(BillingLogPayloads.failure(4, 2, result))
                client.B0(result)
                return@flow result
            } catch (e: CancellationException) {
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                val result = e0_2.m
                client.g.z(BillingLogPayloads.failure(4, 2, result))
                client.B0(result)
                return@flow result
            } catch (e: Exception) {
                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e)
                val result = e0_2.l
                client.g.z(BillingLogPayloads.failure(5, 2, result))
                client.B0(result)
                return@flow result
            }
            e0_2.k
        }
        response
    } else {
        val error = Exception("launchBillingFlow: BillingClient is not ready")
        Timber.tag("LogService")
        Timber.e(error, "launchBillingFlow")
        scope.launch(block = SubscriptionReconnect(this))
        val response2 = k_2()
        response2.a = -1
        response2.b = "BillingClient is not ready"
        response2
    }

    fun startObserving() {
        scope.launch(block = SubscriptionSync(this))
        scope.launch(block = SubscriptionCleanup(this))
    }

    /**
     * Code 0 passes the purchases on. Any other code is logged and sent to analytics with the
     * first product id of the first purchase, or an empty string when there is none.
     */
    fun onPurchasesUpdated(billingResult: k_2, purchases: List<Purchase?>?) {
        if (billingResult.a == 0) {

            handlePurchases(purchases)

        } else {
            Timber.e(Throwable("onPurchasesUpdated: ${billingResult.a} -- ${billingResult.b}"))
            val sid: String? = purchases?.firstOrNull()?.a()?.firstOrNull()
            val productId = sid ?: ""
            val bundle = Bundle()
            bundle.putAll(
                bundleOf(
                    "product_id" to productId,
                    "response_code" to billingResult.a.toString()
                )
            )
            Firebase.analytics.logEvent("PREMIUM_PLAN_PURCHASED_FAILED", bundle)
        }
    }

    /**
     * A non-null list that differs from the current state starts a status update. A null list or
     * an unchanged list starts a restore check instead.
     */
    fun handlePurchases(purchases: List<Purchase?>?) {
        if (purchases != null && purchases != purchasesState.value) {
            scope.launch(block = SubscriptionStatusContinuation(this, purchases))
        } else {
            scope.launch(block = SubscriptionRestoreCheck(this, purchases))
        }
    }

    suspend fun awaitReady() {
        coroutineScope(SubscriptionRefresh(this))
    }

    /**
     * Returns true at once when the client is already connected. Otherwise the result is delivered
     * through BillingSetupListener when setup finishes.
     */
    suspend fun connect(): Boolean {
        // Wait for a connection attempt that is already running to finish.
        if (connectingState.value) {
            connectingState.filter { !it }.first()
        }

        return suspendCancellableCoroutine { continuation ->
            val current = billingClient
            // A closed client (b == 3) can't be reused, so a fresh one replaces it.
            if (current == null || current.b == 3) {
                if (context == null) {
                    throw IllegalArgumentException("Please provide a valid Context.")
                }
                billingClient = c_2(context, this)
            }

            if (billingClient?.z0() == true) {
                continuation.resume(true)
            } else {
                // The flag is raised before setup starts, and the listener that completes the
                // continuation is the one expected to lower it.
                connectingState.update { true }

                val client = billingClient
                if (client != null) {
                    val listener = BillingSetupListener(continuation, this)
                    if (client.z0()) {
                        zzb.zzj("BillingClient", "Service connection is valid. No need to re-initialize.")
                        client.g.A(BillingLogPayloads.success(6))
                        listener.a(e0_2.k)
                    } else if (client.b == 1) {
                        zzb.zzk("BillingClient", "Client is already in the process of connecting to billing service.")
                        val result = e0_2.d
                        client.g.z(BillingLogPayloads.failure(37, 6, result))
                        listener.a(result)
                    } else if (client.b == 3) {
                        zzb.zzk(
                            "BillingClient",
                            "Client was already closed and can't be reused. Please create another instance."
                        )
                        val result = e0_2.l
                        client.g.z(BillingLogPayloads.failure(38, 6, result))
                        listener.a(result)
                    } else {
                        // b = 1 marks setup as in progress, so a second start is reported as
                        // already connecting.
                        client.b = 1
                        zzb.zzj("BillingClient", "Starting in-app billing setup.")
                        client.i = d0_2(client, listener)
                        val intent = Intent("com.android.vending.billing.InAppBillingService.BIND")
                        intent.setPackage("com.android.vending")
                        val services: List<ResolveInfo>? = client.f.packageManager.queryIntentServices(intent, 0)
                        var failureCode = 1
                        run bind@{
                            if (services != null && services.isNotEmpty()) {
                                val serviceInfo: ServiceInfo? = services[0].serviceInfo
                                if (serviceInfo != null) {
                                    val packageName = serviceInfo.packageName
                                    val name = serviceInfo.name
                                    // Binding is attempted only to the Play Store's own package.
                                    // Any other resolver counts as an invalid store.
                                    if ("com.android.vending" == packageName && name != null) {
                                        val component = ComponentName(packageName, name)
                                        val bindIntent = Intent(intent)
                                        bindIntent.component = component
                                        bindIntent.putExtra("playBillingLibraryVersion", client.c)
                                        if (client.f.bindService(bindIntent, client.i, 1)) {
                                            zzb.zzj("BillingClient", "Service was bonded successfully.")
                                            return@bind
                                        }
                                        zzb.zzk("BillingClient", "Connection to Billing service is blocked.")
                                        failureCode = 39
                                    } else {
                                        zzb.zzk("BillingClient", "The device doesn't have valid Play Store.")
                                        failureCode = 40
                                    }
                                }
                            } else {
                                failureCode = 41
                            }
                            // Every bind failure path ends here and resets b to 0, so a later
                            // connect can retry. failureCode tells which step failed.
                            client.b = 0
                            zzb.zzj("BillingClient", "Billing service unavailable on device.")
                            val result = e0_2.c
                            client.g.z(BillingLogPayloads.failure(failureCode, 6, result))
                            listener.a(result)
                        }
                    }
                }
            }
        }
    }

    companion object {

        suspend fun queryPurchasesByType(
            productType: String,
            client: SubscriptionRepository
        ): List<Purchase?>? {
            // Connects first when needed, then queries on the IO dispatcher.
            if (!client.isReady()) {
                client.connect()
            }

            return withContext(Dispatchers.IO, QueryPurchases(productType, client))
        }
    }

    /**
     * True only when a client exists and reports a live connection.
     */
    fun isReady(): Boolean {
        val client = billingClient
        return client != null && client.z0()
    }
}
