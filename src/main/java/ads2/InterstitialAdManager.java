/*
 * Keeps at most one interstitial ad for a context. load starts a single request only when no ad is
 * held and none is in flight. show either presents the held ad or reports false through the
 * callback.
 */
package ads2;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.rewarded.FullScreenAdCallback;
import handlers.AdLoadHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdManager {
    public final Context context;
    public final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
    public InterstitialAd interstitialAd;
    public boolean isLoading;

    public InterstitialAdManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final InterstitialAd getLoadedAd() {
        return interstitialAd;
    }

    public final void load() {
        // A call made while a request runs, or while an ad is already held, does nothing, so
        // requests never overlap.
        if (!isLoading && interstitialAd == null) {
            isLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            AdLoadHandler callback = new AdLoadHandler(this);
            InterstitialAd.load(context, adUnitId, adRequest, callback);
        }
    }

    public final void show(Activity activity, Function1 callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // While a request is in flight nothing is shown, and the caller gets false at once.
        if (isLoading) {
            callback.invoke(false);
            return;
        }
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            // The caller is told false first. A load is then started so that a later show has an
            // ad.
            callback.invoke(false);
            load();
        } else {
            // The content callback is attached before show, so full-screen events from this
            // showing reach it along with the caller's callback.
            ad.setFullScreenContentCallback(new FullScreenAdCallback(ad, callback, this));
            ad.show(activity);
        }
    }
}
