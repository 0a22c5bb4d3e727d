/*
 * Turns the callback-based interstitial load into a suspending call. load builds a default
 * AdRequest with the presenter's context and suspends until InterstitialLoadCallback, which holds
 * the continuation, resumes it. FullScreenAdPresenter calls it under a 30-second timeout.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.suspendCancellableCoroutine
import loadcallbacks.InterstitialLoadCallback

class InterstitialAdLoader(
    private val adManager: FullScreenAdPresenter
) {
    suspend fun load(): InterstitialAd? =
        suspendCancellableCoroutine<InterstitialAd?> { continuation ->
            val adRequest = AdRequest.Builder().build()
            val adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID"

            InterstitialAd.load(
                adManager.context,
                adUnitId,
                adRequest,
                InterstitialLoadCallback(continuation)
            )
        }
}
