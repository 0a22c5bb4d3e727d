/*
 * Collects the settings store's flow through collectLatest, giving each value to a
 * VelvaVelToggleCollector built on the view model, so a newer value cancels work still running for
 * the one before. invoke builds a fresh copy through create and runs it; label drives the state
 * machine.
 */
package app.velvavel;

import app.util.IxveLioUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body that loads the stored super erase setting and keeps the UI state in step with it:
 * it collects the settings store's flag with VelvaVelToggleCollector.
 */
public final class SettingLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final VelvaVelViewModel viewModel;

    public SettingLoadCoroutine(VelvaVelViewModel velvaVelViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = velvaVelViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SettingLoadCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SettingLoadCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Label 0 is the first run and starts the collection; label 1 is the resume once the
        // collection has returned.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
            this.label = 1;
            // collectLatest suspends for as long as the flow keeps emitting; returning the
            // suspended marker hands the thread back, and the resume arrives with label 1.
            if (FlowKt.collectLatest(IxveLioUtils.getSettingsStore(), new VelvaVelToggleCollector(this.viewModel, null), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (this.label == 1) {
            ResultKt.throwOnFailure(obj);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
