package app.passport.editor

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import dialog.AlertPremiumDialog
import kotlinx.coroutines.flow.first
import ixvelio.app.remove.error.PurchaseFailedException
import timber.log.Timber

class PurchaseProductCoroutine(
    private val viewModel: NorviTraEditorViewModel,
    private val activity: Activity,
    private val callback: () -> Unit
) {
    suspend operator fun invoke() {
        val activity = activity
        val viewModel = viewModel
        val repository = viewModel.subscriptionRepository
        // Takes only the current plan list once; a null or empty list means nothing is shown or
        // launched.
        val plans = repository.plans.first()
        // Prefers a plan flagged for save options, otherwise falls back to the first plan in the
        // list.
        val firstRecommendedNavigation = plans?.firstOrNull { it.plan?.shouldShowAtSaveOptions == true }
            ?: plans?.firstOrNull()
        if (firstRecommendedNavigation != null) {
            // The premium dialog is shown before billing starts, even when neither product nor sku
            // details exist and no flow is launched.
            AlertPremiumDialog.forProduct(firstRecommendedNavigation.name()).show()
            val productDetails = firstRecommendedNavigation.productDetails
            if (productDetails != null) {
                val params =
                    BillingFlowParams.newBuilder().setProductDetailsParamsList(
                        listOf(
                            BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails)
                                .setOfferToken(firstRecommendedNavigation.offerDetails?.offerToken ?: "")
                                .build()
                        )
                    ).build()
                launchBilling(activity, firstRecommendedNavigation.name(), params)
            } else {
                // Falls back to sku details when product details are absent; with neither, it
                // returns silently.
                val details = firstRecommendedNavigation.skuDetails ?: return
                val params = BillingFlowParams.newBuilder()
                    .setSkuDetails(details)
                    .build()
                launchBilling(activity, firstRecommendedNavigation.name(), params)
            }
        }
    }

    /**
     * Only a non-OK response is handled here: it is logged and an error dialog is shown, and no
     * exception is thrown to the caller.
     */
    private fun launchBilling(activity: Activity, productName: String, params: BillingFlowParams) {
        val result = viewModel.subscriptionRepository.launchBillingFlow(activity, params)
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            val billingException = PurchaseFailedException(
                "Unable to purchase product $productName, error: ${result.debugMessage}"
            )
            Timber.e(billingException)
            AlertPremiumDialog.forError(
                result.responseCode,
                productName
            ).show()
        }
    }
}
