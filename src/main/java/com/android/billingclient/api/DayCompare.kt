package com.android.billingclient.api

import java.util.Calendar

/**
 * Whether this time and [other] (both epoch millis) fall on the same calendar day. LimitedDealConfig
 * counts a deal available on the day its popup was shown (the popup stores that time).
 */
fun Long.b0(other: Long): Boolean {
    val day = Calendar.getInstance().apply { timeInMillis = this@b0 }
    val otherDay = Calendar.getInstance().apply { timeInMillis = other }
    return day.get(Calendar.YEAR) == otherDay.get(Calendar.YEAR) &&
        day.get(Calendar.DAY_OF_YEAR) == otherDay.get(Calendar.DAY_OF_YEAR)
}
