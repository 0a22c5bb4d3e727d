/*
 * Yields null when the remote config fetch takes longer than 10 seconds, and the fetch is then
 * cancelled.
 */
package app.splash

import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.TimeUnit

/**
 * Runs [PrefetchJob] limited to 10 seconds.
 */
class DelayedPrefetchJob {

    suspend operator fun invoke(): Any? {
        return withTimeoutOrNull(TimeUnit.SECONDS.toMillis(10)) { PrefetchJob()() }
    }
}
