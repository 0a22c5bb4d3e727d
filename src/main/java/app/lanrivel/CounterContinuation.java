/*
 * Writes an Integer count into the remove-object screen. create puts the incoming value into count
 * on a new instance, and invoke runs that instance's body at once. invokeSuspend shows the value
 * in the binding's counter view and then calls updateCounter on the activity. The body never
 * suspends, so each call finishes on the caller's thread and returns Unit.
 */
package app.lanrivel;

import app.binding.RemoveObjectBinding;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class CounterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object count;
    public final RemoveObjectActivity activity;

    public CounterContinuation(RemoveObjectActivity removeObjectActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = removeObjectActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CounterContinuation counterContinuation = new CounterContinuation(this.activity, continuation);
        counterContinuation.count = obj;
        return counterContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Integer, so a value of any other type throws
        // ClassCastException before the body runs. The Unit from invokeSuspend is discarded and
        // Unit is returned instead.
        CounterContinuation counterContinuation = (CounterContinuation) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        counterContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.count;
        RemoveObjectActivity removeObjectActivity = this.activity;
        RemoveObjectBinding removeObjectBinding = removeObjectActivity.binding;
        // binding is the activity's lateinit view binding. If it has not been assigned yet, this
        // throws UninitializedPropertyAccessException, so the collector must not run before the
        // activity sets binding.
        if (removeObjectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        removeObjectBinding.counterView.setCounter(num);
        removeObjectActivity.updateCounter();
        return Unit.INSTANCE;
    }
}
