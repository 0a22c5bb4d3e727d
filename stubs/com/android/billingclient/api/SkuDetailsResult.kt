// Stand-in for the Play Billing Kotlin extensions (com.android.billingclient:billing-ktx 7.1.1), over the
// stand-in Play Billing client (the Play Store app is not there). Only the members the app calls.
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
