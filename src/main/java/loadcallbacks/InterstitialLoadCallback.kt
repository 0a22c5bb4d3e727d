package loadcallbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Turns an interstitial load into a suspend result: the loaded ad, or null on failure.
 */
class InterstitialLoadCallback(
    private val continuation: CancellableContinuation<InterstitialAd?>,
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        if (continuation.isActive) continuation.resume(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (continuation.isActive) continuation.resume(null)
    }
}
