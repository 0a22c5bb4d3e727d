package app.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [SessionCounterCollector] (session count and open time) on the IO dispatcher.
 */
class PreloadDataJob {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Runs off the main thread because the handler may block.
            (SessionCounterCollector(2, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
