package com.google.ads.mediation

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import ixvelio.app.remove.ads.admob.OpenAdsManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * The app's full-screen ad callbacks that resume a waiting show with whether the ad was shown
 * (R8 merged them into this one class; [kind] picks the target):
 * 1 = the app-open ad of [OpenAdsManager] (it is dropped when closed and a new one is loaded),
 * 2 = a one-off [InterstitialAd], 3 = a one-off [AppOpenAd].
 */
class d_2(
    private val target: Any,
    private val continuation: CancellableContinuation<Boolean>,
    private val kind: Int,
) : FullScreenContentCallback() {

    private fun finish(shown: Boolean) {
        when (kind) {
            1 -> {
                val manager = target as OpenAdsManager
                manager.appOpenAd?.fullScreenContentCallback = null
                manager.appOpenAd = null
                manager.isShowing = false
                manager.loadAd()
            }
            2 -> (target as InterstitialAd).fullScreenContentCallback = null
            3 -> (target as AppOpenAd).fullScreenContentCallback = null
        }
        if (continuation.isActive) continuation.resume(shown)
    }

    override fun onAdDismissedFullScreenContent() {
        finish(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        finish(false)
    }
}
