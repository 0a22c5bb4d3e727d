/*
 * Loads and immediately shows one full-screen ad, either interstitial or app-open, over the given
 * activity. Each method builds a fresh loader bound to this presenter's context and allows it
 * 30,000 ms. A timeout or a null ad returns false, and otherwise it suspends until the callback
 * built with the continuation resumes it.
 */
package ads2

import android.app.Activity
import android.content.Context
import com.google.ads.mediation.d_2
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class FullScreenAdPresenter(val context: Context) {

    suspend fun showInterstitialAd(activity: Activity): Boolean {
        val interstitialAd = withTimeoutOrNull(30_000L) {
            InterstitialAdLoader(this@FullScreenAdPresenter).load()
        } ?: return false

        return suspendCancellableCoroutine { continuation ->
            interstitialAd.fullScreenContentCallback = d_2(interstitialAd, continuation, 2)
            interstitialAd.show(activity)
        }
    }

    suspend fun showAppOpenAd(activity: Activity): Boolean {
        val appOpenAd = withTimeoutOrNull(30_000L) {
            AppOpenAdLoader(this@FullScreenAdPresenter).load()
        } ?: return false

        return suspendCancellableCoroutine { continuation ->
            appOpenAd.fullScreenContentCallback = d_2(appOpenAd, continuation, 3)
            appOpenAd.show(activity)
        }
    }
}
