/*
 * Resumes a waiting coroutine with the loaded app-open ad itself, or with null when loading fails.
 * Unlike AppOpenLoadCallback, it touches no manager state.
 */
package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class AppOpenResumeCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final CancellableContinuation continuation;

    public AppOpenResumeCallback(CancellableContinuation cancellablecontinuation) {
        continuation = cancellablecontinuation;
    }

    public void onAdFailedToLoad(LoadAdError loadaderror) {
        Intrinsics.checkNotNullParameter(loadaderror, "loadAdError");
        // Null stands for failure here; the error details are not passed on.
        continuation.resumeWith(null);
    }

    public void onAdLoaded(AppOpenAd appopenad) {
        Intrinsics.checkNotNullParameter(appopenad, "ad");
        continuation.resumeWith(appopenad);
    }
}
