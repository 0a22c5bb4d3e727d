package app.splash

import com.facebook.appevents.j_2
import java.util.concurrent.TimeUnit

/**
 * Runs [PrefetchJob] limited to 10 seconds.
 */
class DelayedPrefetchJob {

    suspend operator fun invoke(): Any? {
        // The ten-second limit is passed in milliseconds, 10,000.
        return j_2.A0(TimeUnit.SECONDS.toMillis(10)) { PrefetchJob()() }
    }
}
