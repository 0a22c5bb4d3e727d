@file:JvmName("PurchaseEvents")

package app.premium

import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvent

// The paywall's purchase events (they were in app/compose/util/FileUtils.kt, which is out of the
// build).

fun createPurchaseFailedEvent(responseCode: Int, productId: String): AnalyticsEvent =
    AnalyticsEvent("PREMIUM_PLAN_PURCHASED_FAILED").apply {
        // The response code is stored as a string.
        params?.putAll(bundleOf("product_id" to productId, "response_code" to responseCode.toString()))
    }

fun createPurchasingEvent(productId: String): AnalyticsEvent =
    AnalyticsEvent("PREMIUM_PLAN_PURCHASING").apply {
        params?.putAll(bundleOf("product_id" to productId))
    }
