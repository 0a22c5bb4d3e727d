package plan

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails
import ixvelio.app.remove.data.PremiumPlan

/**
 * A configured plan (premiumPlan, from remote config) paired with its store product: productDetails
 * where the client supports product details, skuDetails otherwise. Subscriptions are priced from
 * the top offer (offerDetails): its free phase is the trial, a paid phase before the last is the
 * introductory offer, and the last phase is the recurring price.
 */
data class PlanEntry(
    val premiumPlan: PremiumPlan?,
    @JvmField val productDetails: ProductDetails? = null,
    @JvmField val skuDetails: SkuDetails? = null,
) {
    /** The offer bought by default: the first subscription offer of productDetails. */
    @JvmField
    val offerDetails: Lazy<ProductDetails.SubscriptionOfferDetails?> =
        lazy { productDetails?.subscriptionOfferDetails?.firstOrNull() }

    private val pricingPhases: List<ProductDetails.PricingPhase>
        get() = offerDetails.value?.pricingPhases?.pricingPhaseList.orEmpty()

    /** The recurring phase of the top offer (its last phase). */
    val priceInfo: ProductDetails.PricingPhase?
        get() = pricingPhases.lastOrNull()

    val priceMicros: Long
        get() = priceInfo?.priceAmountMicros ?: skuDetails?.priceAmountMicros ?: 0L

    /** The ISO-8601 period of the recurring price, e.g. P1M. */
    val billingPeriod: String
        get() = priceInfo?.billingPeriod ?: skuDetails?.subscriptionPeriod ?: ""

    @JvmName("getProductId")
    fun productId(): String = productDetails?.productId ?: skuDetails?.sku ?: premiumPlan?.productId ?: ""

    /** In-app products are bought once; subscriptions renew. */
    fun isOneTimePurchase(): Boolean = (productDetails?.productType ?: skuDetails?.type) == "inapp"

    /** The recurring price as the store formats it, or the one-time price of an in-app product. */
    @JvmName("getPrice")
    fun formattedPrice(): String =
        if (isOneTimePurchase()) {
            productDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: skuDetails?.price ?: ""
        } else {
            priceInfo?.formattedPrice ?: skuDetails?.price ?: ""
        }

    /** The product's name in the store. */
    fun billingPeriodLabel(): String = productDetails?.name ?: skuDetails?.title ?: ""

    private fun freeTrialPhase(): ProductDetails.PricingPhase? = pricingPhases.firstOrNull { it.priceAmountMicros == 0L }

    fun hasFreeTrial(): Boolean = freeTrialPhase() != null || !skuDetails?.freeTrialPeriod.isNullOrEmpty()

    /** The ISO-8601 length of the free trial; "" without one. */
    @JvmName("getFreeTrialPeriod")
    fun freeTrialPeriod(): String = freeTrialPhase()?.billingPeriod ?: skuDetails?.freeTrialPeriod ?: ""

    /** The paid phase that comes before the recurring one, if the top offer has one. */
    fun introductoryPricingPhase(): ProductDetails.PricingPhase? =
        pricingPhases.dropLast(1).firstOrNull { it.priceAmountMicros > 0L }

    fun hasIntroductoryOffer(): Boolean =
        introductoryPricingPhase() != null || !skuDetails?.introductoryPrice.isNullOrEmpty()

    /** The ISO-8601 period of one introductory cycle; "" without an offer. */
    fun introductoryPeriod(): String =
        introductoryPricingPhase()?.billingPeriod ?: skuDetails?.introductoryPricePeriod ?: ""

    fun introductoryPrice(): String =
        introductoryPricingPhase()?.formattedPrice ?: skuDetails?.introductoryPrice ?: ""
}
