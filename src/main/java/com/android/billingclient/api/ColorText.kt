package com.android.billingclient.api

/** This ARGB colour as the "#RRGGBB" text the colour lists select by (b_2.q0). */
fun Int.q0(): String = b_2.q0(this)
