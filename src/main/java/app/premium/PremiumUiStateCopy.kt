package app.premium

import plan.PlanEntry

/**
 * Kotlin's named copy of PremiumUiState, under the names the plan loader and the purchase processor
 * use: plans = allBillingPlans, planEntries = billingPlans, plan = subscription, selectedPlan =
 * promotedBillingPlan, featuredPlan = selectedBillingPlan, showToggle = toggleFreeTrialEnabled,
 * startTime = startCountdownMillis, expiryDate = limitedDealExpiryDate. Fields not named keep their
 * value.
 */
fun PremiumUiState.copy(
    plans: List<*>? = allBillingPlans,
    planEntries: List<PlanEntry>? = billingPlans,
    plan: Subscription? = subscription,
    selectedPlan: PlanEntry? = promotedBillingPlan,
    featuredPlan: PlanEntry? = selectedBillingPlan,
    showToggle: Boolean = toggleFreeTrialEnabled,
    startTime: Long = startCountdownMillis,
    durationMillis: Long = this.durationMillis,
    expiryDate: String? = limitedDealExpiryDate,
): PremiumUiState = PremiumUiState(
    plans, planEntries, plan, screenMode, selectedPlan, featuredPlan,
    showToggle, switchOn, startTime, durationMillis, expiryDate, selectedService,
)
