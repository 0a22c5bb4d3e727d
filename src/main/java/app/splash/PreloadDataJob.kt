package app.splash

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [ControllerClickHandler] on the IO dispatcher.
 */
class PreloadDataJob {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Runs off the main thread because the handler may block.
            ControllerClickHandler()()
        }
    }
}
