/*
 * Turns an app-open ad load into a Boolean result for a waiting coroutine: true on success, false
 * on failure. Before resuming, it records the outcome in the shared OpenAdsManager fields.
 */
package ads2;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import ixvelio.app.remove.ads.admob.OpenAdsManager;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final OpenAdsManager manager;
    public final CancellableContinuation continuation;

    public AppOpenLoadCallback(OpenAdsManager manager, CancellableContinuation continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // isLoading is cleared on both paths, so the manager is never left marked as loading after
        // a callback.
        manager.isLoading = false;
        continuation.resumeWith(false);
    }

    public void onAdLoaded(AppOpenAd appOpenAd) {
        Intrinsics.checkNotNullParameter(appOpenAd, "ad");
        manager.appOpenAd = appOpenAd;
        manager.isLoading = false;
        // The load time is stored in milliseconds since the epoch. All three fields are set before
        // resumeWith, so they are in place when the coroutine continues.
        manager.loadedTime = new Date().getTime();
        continuation.resumeWith(true);
    }
}
