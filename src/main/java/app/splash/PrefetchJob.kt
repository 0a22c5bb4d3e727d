package app.splash

import app.billing.RemoteConfigManager

/**
 * Fetches the remote config.
 */
class PrefetchJob {
    suspend operator fun invoke() {
        // Suspends until the fetch returns.
        RemoteConfigManager.fetchRemoteConfig()
    }

}
