/*
 * Releases the home activity's rewarded-ad resources in a coroutine body. It reads the
 * RewardedAdManager from the activity's deferredLazy and, when ads are enabled, releases the
 * loader and then the holder. The body finishes in one step without suspending and returns Unit.
 */
package app.compose;

import ads.rewarded.RewardedAdHolder;
import ads.rewarded.RewardedAdLoader;
import ads.rewarded.RewardedAdManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.norvitra.screen.home.NorviTraHomeComposeActivity;

public final class AdsReleaseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NorviTraHomeComposeActivity activity;

    public AdsReleaseCoroutine(NorviTraHomeComposeActivity homecomposeactivity, Continuation continuation) {
        super(2, continuation);
        activity = homecomposeactivity;
    }

    /**
     * A new instance is made for each start. The scope value is not kept.
     */
    public final Continuation create(Object value, Continuation completion) {
        return new AdsReleaseCoroutine(activity, completion);
    }

    public final Object invoke(Object obj, Object obj1) {
        // Builds a fresh coroutine for the given scope and continuation, then runs its body at
        // once with Unit as the resume value.
        return ((AdsReleaseCoroutine)create((CoroutineScope)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it instead of running the
        // body.
        ResultKt.throwOnFailure(value);
        NorviTraHomeComposeActivity passportmakerhomecomposeactivity = activity;
        RewardedAdManager manager = (RewardedAdManager) passportmakerhomecomposeactivity.deferredLazy.getValue();
        if (manager.isAdsEnabled()) {
            ((RewardedAdLoader) manager.loader.getValue()).release();
        }
        // The manager is read and the ads-enabled check runs again before the holder is released,
        // rather than reusing the first read.
        RewardedAdManager manager1 = (RewardedAdManager) passportmakerhomecomposeactivity.deferredLazy.getValue();
        if (manager1.isAdsEnabled()) {
            ((RewardedAdHolder) manager1.holder.getValue()).release();
        }
        return Unit.INSTANCE;
    }
}
