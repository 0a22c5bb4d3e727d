package analytics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

/**
 * The app's analytics holder as the decompiled callers reach it:
 * `AnalyticsHolder.get().analytics.zzy(event, params)`, zzy being Firebase Analytics' logEvent
 * under its R8 name.
 */
object AnalyticsHolder {
    @JvmStatic
    fun get(): AnalyticsHolder = this

    @JvmField
    val analytics = Logger()

    class Logger {
        fun zzy(event: String, params: Bundle?) = Firebase.analytics.logEvent(event, params)
    }
}
