package app.common

import kotlinx.coroutines.delay
import ixvelio.app.remove.network.model.CustomResult

/**
 * Reports an error after a 1-second delay.
 */
class DelayedErrorReporter(
    private val processor: SubscriptionViewModel,
    private val error: CustomResult.Error
) {
    /**
     * If cancelled during the delay, the error is never reported.
     */
    suspend fun report() {
        delay(1000L)
        processor.reportError(error)
    }
}
