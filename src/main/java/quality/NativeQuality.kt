package quality

import android.content.Context

/**
 * Koin factory #0 of ServiceDefinitions, built from the application context. No class of the app
 * asks Koin for it, so it carries nothing but that context.
 */
class NativeQuality(context: Context) {
    @JvmField
    val context: Context = context.applicationContext ?: context
}
