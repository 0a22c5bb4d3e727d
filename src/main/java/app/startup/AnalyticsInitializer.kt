package app.startup

import holders.ShowEditorLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import app.util.IxveLioUtils
import ixvelio.app.remove.IxveLioApplication

class AnalyticsInitializer(val application: IxveLioApplication) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // Reading the lazy value inside try means a failure while building the holder is
            // logged, not thrown.
            val ads = application.resourceHolder.value
            // When preloading is skipped, no work moves to the IO dispatcher.
            if (!IxveLioUtils.isPreloadSkipped()) {
                withContext(Dispatchers.IO, ShowEditorLambda(ads, null))
            }
        } catch (th: Throwable) {
            // Every Throwable is logged and swallowed, so startup goes on even if preloading
            // fails.
            Timber.e(th)
        }
    }
}
