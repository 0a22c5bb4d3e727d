/*
 * Suspend lambda that loads a bitmap from BitmapUtils' temporary image path and returns it as the
 * coroutine's result. It never suspends, so one call runs straight through on the dispatcher it is
 * started on.
 */
package ixvelio.app.remove.screen.skywizard;

import app.billing.BitmapUtils;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SkyWizardViewModelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SkyWizardViewModel viewModel;

    public SkyWizardViewModelCoroutine(final SkyWizardViewModel skyWizardViewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = skyWizardViewModel;
    }

    /**
     * Rethrows a failure handed in as the result before doing any work. Otherwise the value
     * returned by loadBitmap is the coroutine's result.
     */
    @Override
    public final Object invokeSuspend(final Object result) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        final var bitmapHandler = this.viewModel.getBitmapHandler();
        bitmapHandler.getClass();
        return BitmapUtils.loadBitmap(BitmapUtils.getTempImagePath());
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new SkyWizardViewModelCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((SkyWizardViewModelCoroutine) create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }
}
