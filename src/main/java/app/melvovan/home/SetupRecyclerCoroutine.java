/*
 * Connects the fragment's epoxy controller to the recycler held in the binding's bottomBar, sets
 * 12 dp item spacing, and installs a load-more callback on the controller. The binding is read
 * twice and must be non-null both times. A null binding ends in an uninitialized-property
 * exception, so this must run after the fragment's binding is set. invoke creates a fresh instance
 * and runs the body once without suspending.
 */
package app.melvovan.home;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.binding.AnimeEffectBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import ixvelio.app.remove.screen.picker.PickerActionLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class SetupRecyclerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CutoutHomeFragment this$0;

    public SetupRecyclerCoroutine(CutoutHomeFragment cutoutHomeFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = cutoutHomeFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetupRecyclerCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetupRecyclerCoroutine coroutine = (SetupRecyclerCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        coroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutRine = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnimeEffectBinding animeEffectBinding = this.this$0.binding;
        if (animeEffectBinding != null) {
            EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) animeEffectBinding.bottomBar;
            Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView, "rcvHomeService");
            epoxyRecyclerView.setController(this.this$0.getCutoutController());
            AnimeEffectBinding animeEffectBinding2 = this.this$0.binding;
            if (animeEffectBinding2 != null) {
                EpoxyRecyclerView epoxyRecyclerView2 = (EpoxyRecyclerView) animeEffectBinding2.bottomBar;
                Intrinsics.checkNotNullExpressionValue(epoxyRecyclerView2, "rcvHomeService");
                epoxyRecyclerView2.setItemSpacingDp(12);
                // The callback is a PickerActionLambda built from the fragment and the value 10,
                // and it is set on the controller rather than on the recycler view.
                this.this$0.getCutoutController().setLoadMoreCallback((kotlin.jvm.functions.Function0) new PickerActionLambda(this.this$0, 10));
                return Unit.INSTANCE;
            }
            // Each of the two binding reads has its own null check, and both fail with the same
            // exception naming binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
