/*
 * Holds the saved state of a suspended FullScreenAdPresenter.showInterstitialAd call. On
 * resumption, invokeSuspend stores the incoming result and re-enters showInterstitialAd with
 * itself.
 */
package ads2;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdShowContinuation extends ContinuationImpl {
    public Activity activity;
    public Object result;
    public int label;
    public FullScreenAdPresenter manager;
    public final FullScreenAdPresenter owner;

    public AdShowContinuation(FullScreenAdPresenter interstitialadsmanager, Continuation continuation) {
        super(continuation);
        this.owner = interstitialadsmanager;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // The top bit is ORed onto label, so any step number already stored in the lower bits
        // stays intact.
        label = label | 0x80000000;
        return owner.showInterstitialAd(null, this);
    }
}
