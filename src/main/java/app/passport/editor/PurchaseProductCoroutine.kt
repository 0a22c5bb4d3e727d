/*
 * Starts a purchase of one subscription product. It reads the product list once, picks a plan,
 * logs a purchasing event, and builds billing flow params from product details or, failing that,
 * from sku details. launchBilling hands the params to the repository and only logs failures, so
 * nothing here reports the outcome back.
 */
package app.passport.editor

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import app.premium.createPurchaseFailedEvent
import app.premium.createPurchasingEvent
import kotlinx.coroutines.flow.first
import app.exception.AppException
import timber.log.Timber

class PurchaseProductCoroutine(
    private val viewModel: NorviTraEditorViewModel,
    private val activity: Activity,
    private val callback: () -> Any
) {
    suspend operator fun invoke() {
        val activity = activity
        val viewModel = viewModel
        val repository = viewModel.subscriptionRepository
        // first() takes only the current value of productsState, so later product updates do not
        // restart the purchase; a null list skips the purchase entirely.
        val plans = repository.productsState.first()
        // Prefers the first plan flagged for save options. For example, if only the third plan has
        // the flag, the third plan is chosen; if no plan has it, the first plan is used.
        val firstRecommendedNavigation = plans?.firstOrNull { it.premiumPlan?.shouldShowAtSaveOptions == true }
            ?: plans?.firstOrNull()
        if (firstRecommendedNavigation != null) {
            // The purchasing event is logged before billing starts, even when neither product nor
            // sku details exist and no flow is launched.
            createPurchasingEvent(firstRecommendedNavigation.productId()).logEvent()
            val productDetails = firstRecommendedNavigation.productDetails
            if (productDetails != null) {
                // When the offer details hold no value, an empty offer token goes into the params.
                val params =
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                                .setOfferToken(firstRecommendedNavigation.offerDetails.value?.offerToken ?: "")
                                .build()
                        )
                    ).build()
                launchBilling(activity, firstRecommendedNavigation.productId(), params)
            } else {
                // Product details take priority, and sku details are used only when product
                // details are null.
                val details = firstRecommendedNavigation.skuDetails ?: return
                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .build()
                launchBilling(activity, firstRecommendedNavigation.productId(), params)
            }
        }
    }

    /**
     * Only a non-OK response is handled here: it is logged with a failed-purchase event, and no
     * exception is thrown to the caller.
     */
    private fun launchBilling(activity: Activity, productName: String, params: BillingFlowParams) {
        val result = viewModel.subscriptionRepository.launchBillingFlow2(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            // The exception is built only to carry the product id and the billing debug message
            // into the Timber log.
            val billingException = AppException(
                "Unable to purchase product $productName, error: ${result.debugMessage}"
            )
            Timber.e(billingException)
            // The failed-purchase event records the raw billing response code with the product id.
            createPurchaseFailedEvent(
                result.responseCode,
                productName
            ).logEvent()
        }
    }
}
