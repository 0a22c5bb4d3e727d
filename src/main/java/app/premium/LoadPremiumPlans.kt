/*
 * Builds the paywall's plan list by reading plan templates from remote config, waiting for billing
 * product details and writing the configured plans and selections into uiStateFlow. loadingState
 * gets ShowLoading first and HideLoading on every path. The order of the configured product ids
 * decides the order of the listed plans through PlanOrderComparator.
 */
package app.premium

import plan.PlanEntry
import app.billing.PlanOrderComparator
import app.billing.RemoteConfigManager
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.data.PremiumPlan
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

internal suspend fun PremiumViewModel.loadPremiumPlans() {
    loadingState.emit(LoadingState.ShowLoading)

    val rawPlans: List<PremiumPlan> = RemoteConfigManager.getTemplates() ?: emptyList()
    // Templates whose show is null or false are dropped, and a null productId becomes an empty
    // string that the next filter removes.
    val activePlans = rawPlans.filter { it.show == true }
    val allProductIds = activePlans
        .map { it.productId ?: "" }
        .filter { it.isNotEmpty() }

    if (allProductIds.isEmpty()) {
        loadingState.emit(LoadingState.HideLoading)
        loadingState.emit(LoadingState.APIError)
        return
    }

    // Connect the subscription repository when it is not ready; on failure report the error and go on
    if (!subscriptionRepository.isReady()) {
        val connected = subscriptionRepository.connect()
        if (connected) {
            subscriptionRepository.startObserving()
        } else {
            loadingState.emit(LoadingState.HideLoading)
            loadingState.emit(LoadingState.APIError)
        }
    }

    // Suspends until productsState holds a non-null list, so a failed connect still waits here.
    val billingDetails: List<PlanEntry>? = subscriptionRepository.productsState.filterNotNull().first()
    // An empty product list reports APIError and skips the state update, and HideLoading still
    // follows at the end.
    if (billingDetails != null && billingDetails.isEmpty()) {
        loadingState.emit(LoadingState.APIError)
    } else {
        // Keep only the configured products, sorted against the configured ids
        val sortedDetails = billingDetails
            ?.filter { allProductIds.contains(it.productId()) }
            ?.sortedWith(PlanOrderComparator(allProductIds, 2))

        val dealConfig = RemoteConfigManager.fetchDeals()

        // For a limited deal the plan matching dealConfig.planId is searched among all billing
        // details, not only configured ones; otherwise the first sorted plan with isOpenAppPopup
        // wins, else the first sorted plan.
        val preselected = if (uiStateFlow.value.screenMode == PremiumDealType.LIMITED_DEAL) {
            billingDetails?.find { dealConfig.planId == it.productId() } ?: sortedDetails?.firstOrNull()
        } else {
            sortedDetails?.find { it.premiumPlan?.isOpenAppPopup == true } ?: sortedDetails?.firstOrNull()
        }

        // Only POPUP, LIMITED_DEAL and FORCE_PRO feature the preselected plan, and any other mode
        // features the first sorted plan.
        val defaultSelected = when (uiStateFlow.value.screenMode) {
            PremiumDealType.POPUP,
            PremiumDealType.LIMITED_DEAL,
            PremiumDealType.FORCE_PRO -> preselected
            else -> sortedDetails?.firstOrNull()
        }

        val popupConfig = RemoteConfigManager.getOnboardingPlanConfig()
        // The toggle needs both the remote flag and a free trial on the preselected plan, so a
        // missing config hides it.
        val showToggle = popupConfig?.showToggle == true && preselected?.hasFreeTrial() == true

        uiStateFlow.update { current ->
            current.copy(
                plans = billingDetails,
                planEntries = sortedDetails ?: emptyList(),
                selectedPlan = preselected,
                featuredPlan = defaultSelected,
                showToggle = showToggle,
                startTime = System.currentTimeMillis(),
                durationMillis = dealConfig.durationMillis,
                expiryDate = dealConfig.expiryDateString
            )
        }
    }

    loadingState.emit(LoadingState.HideLoading)
}
