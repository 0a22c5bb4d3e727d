/*
 * Shows the app-open ad held by OpenAdsManager over the current activity when remote config and
 * the consent source allow it. show skips splash and ad activities. A missing or stale ad triggers
 * loadAd and resumes false, and otherwise the continuation is handed to the ad's full-screen
 * content callback.
 */
package ads2

import com.google.ads.mediation.d_2
import com.google.android.gms.ads.AdActivity
import app.billing.RemoteConfigManager
import kotlinx.coroutines.delay
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Date
import ixvelio.app.remove.ads.admob.OpenAdsManager
import ixvelio.app.remove.screen.splash.SplashScreenActivity

class AppOpenAdShower(
    private val adsManager: OpenAdsManager
) {
    suspend fun show() {
        // Every check below reads the manager's state only after this 100 ms pause.
        delay(100)
        with(adsManager) {
            if (!RemoteConfigManager.isAdsEnabled()) return@with
            if (!adsConfigSource.canRequestAds()) return@with

            if (currentActivity != null &&
                currentActivity !is SplashScreenActivity &&
                currentActivity !is AdActivity
            ) {
                suspendCancellableCoroutine<Boolean> { continuation ->
                    if (isShowing || currentActivity == null) {
                        continuation.resume(false)
                        return@suspendCancellableCoroutine
                    }

                    val ad = appOpenAd
                    // An ad loaded four hours ago or earlier is treated as expired.
                    val expired = Date().time - loadedTime >= 4 * 3_600_000L

                    // With the >= test, an ad exactly 14,400,000 ms old already counts as expired.
                    // This call requests a new load and resumes false at once rather than waiting
                    // for it.
                    if (ad == null || expired) {
                        loadAd()
                        continuation.resume(false)
                        return@suspendCancellableCoroutine
                    }

                    ad.fullScreenContentCallback = d_2(adsManager, continuation, 1)

                    val activity = currentActivity ?: return@suspendCancellableCoroutine
                    // Set before show, so a call that arrives while the ad is on screen resumes
                    // false at the first check.
                    isShowing = true
                    ad.show(activity)
                }
            }
        }
    }
}
