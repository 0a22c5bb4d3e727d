package app.lanrevan

import plan.PlanEntry

// What refreshPremiumStatus stores about the plan of a purchase: a one-time product is a lifetime
// plan, the type is the store's product type ("subs" or "inapp") and the duration is the
// subscription's ISO-8601 billing period (null for a lifetime plan).

internal fun PlanEntry.isLifetime(): Boolean = isOneTimePurchase()

internal fun PlanEntry.type(): String = productDetails?.productType ?: skuDetails?.type ?: ""

internal fun PlanEntry.duration(): String? = billingPeriod.ifEmpty { null }
