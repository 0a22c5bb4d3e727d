/*
 * Wraps a one-argument callback as a two-argument suspend lambda: the first argument becomes the
 * stored value, and the callback is called with it once the lambda runs. The body never suspends;
 * it rethrows a failed resume result and otherwise finishes with Unit.
 */
package app.lanrevan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class DialogCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object value;
    public final Function1 callback;

    public DialogCallbackCoroutine(Function1 drawingCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = drawingCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DialogCallbackCoroutine dialogCallbackCoroutine = new DialogCallbackCoroutine(callback, continuation);
        // create makes a fresh instance per call, so each invocation carries its own value and
        // only the callback is shared.
        dialogCallbackCoroutine.value = obj;
        return dialogCallbackCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((DialogCallbackCoroutine) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Object current = value;
        callback.invoke(current);
        return Unit.INSTANCE;
    }
}
