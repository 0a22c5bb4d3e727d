/*
 * Turns the callback-based app-open ad load into a suspending call. load builds a default
 * AdRequest with the presenter's context and suspends until AppOpenResumeCallback, which holds the
 * continuation, resumes it with the result.
 */
package ads2

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine

class AppOpenAdLoader(
    private val adManager: FullScreenAdPresenter
) {
    suspend fun load(): AppOpenAd? =
        suspendCancellableCoroutine<AppOpenAd?> { continuation ->
            val adRequest = AdRequest.Builder().build()
            val adUnitId = "YOUR_APP_OPEN_AD_UNIT_ID"

            AppOpenAd.load(
                adManager.context,
                adUnitId,
                adRequest,
                AppOpenResumeCallback(continuation)
            )
        }
}
