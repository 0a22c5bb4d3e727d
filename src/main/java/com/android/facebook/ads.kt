package com.android.facebook

import android.app.Activity

/**
 * The app's ad entry that the home calls before its own setup (R8 put it under this name). The ad
 * SDKs are stand-ins that serve no ad, so there is nothing to prepare: get only takes the activity.
 */
object ads {
    @JvmStatic
    fun get(activity: Activity) {
    }
}
