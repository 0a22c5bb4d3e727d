/*
 * Releases the rewarded-ad loader and the rewarded-ad holder owned by the manager in the
 * fragment's themeLazy. Each release happens only when that manager reports ads as enabled. invoke
 * builds a fresh instance and runs the body once without suspending.
 */
package app.melvovan.home;

import ads.rewarded.RewardedAdHolder;
import ads.rewarded.RewardedAdLoader;
import ads.rewarded.RewardedAdManager;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class ReleaseResourcesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CutoutHomeFragment this$0;

    public ReleaseResourcesCoroutine(CutoutHomeFragment cutoutHomeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cutoutHomeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReleaseResourcesCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReleaseResourcesCoroutine coroutine = (ReleaseResourcesCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        RewardedAdManager RewardedAdManager = (RewardedAdManager) this.this$0.themeLazy.getValue();
        if (RewardedAdManager.isAdsEnabled()) {
            ((RewardedAdLoader) RewardedAdManager.loader.getValue()).release();
        }
        // The manager is read from the lazy again and the enabled check is repeated before the
        // holder is released. When ads are disabled, neither the loader nor the holder is touched.
        RewardedAdManager RewardedAdManager2 = (RewardedAdManager) this.this$0.themeLazy.getValue();
        if (RewardedAdManager2.isAdsEnabled()) {
            ((RewardedAdHolder) RewardedAdManager2.holder.getValue()).release();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
