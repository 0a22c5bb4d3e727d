/*
 * Holds the saved state of a suspended FullScreenAdPresenter.showAppOpenAd call. On resumption,
 * invokeSuspend stores the result and re-enters showAppOpenAd with this continuation.
 */
package ads2;

import android.app.Activity;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AdShowAltContinuation extends ContinuationImpl {
    public Activity activity;
    public Object result;
    public int label;
    public FullScreenAdPresenter manager;
    public final FullScreenAdPresenter owner;

    public AdShowAltContinuation(FullScreenAdPresenter appopenadsmanager, Continuation continuation) {
        super(continuation);
        this.owner = appopenadsmanager;
    }

    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR only adds the top bit, so the step number held in the lower bits is kept.
        label = label | 0x80000000;
        return owner.showAppOpenAd(null, this);
    }
}
