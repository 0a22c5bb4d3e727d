/*
 * Startup step that calls sync on the IO dispatcher only when the ads resource reports no current
 * NTP time. Any Throwable is logged through Timber instead of being propagated to the caller.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ixvelio.app.remove.IxveLioApplication

class AnalyticsInitializer(val application: IxveLioApplication) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val ads = application.remoteServices.value
            if (ads.resource.getCurrentNtpTimeMs() == null) {
                withContext(Dispatchers.IO) { ads.resource.sync() }
            }
        } catch (th: Throwable) {
            Timber.e(th)
        }
    }
}
