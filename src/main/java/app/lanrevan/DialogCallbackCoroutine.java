package app.lanrevan;

import kotlincore.Unit;
import kotlincoroutines.Continuation;
import kotlinfunctions.BiCallback;
import kotlinfunctions.DrawingCallback;
import kotlinintrinsics.CoroutineSingletons;
import kotlinjvm.SuspendLambda;
import kotlinresult.ResultChecks;

/**
 * Suspend wrapper that passes the received value to a plain callback.
 */
public final class DialogCallbackCoroutine extends SuspendLambda implements BiCallback {

    public Object value;
    public final DrawingCallback callback;

    public DialogCallbackCoroutine(DrawingCallback drawingCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = drawingCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DialogCallbackCoroutine dialogCallbackCoroutine = new DialogCallbackCoroutine(callback, continuation);
        // Each invocation gets a fresh copy holding its own value, so concurrent calls do not
        // share state.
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
        ResultChecks.throwOnFailure(obj);
        Object current = value;
        callback.invoke(current);
        return Unit.INSTANCE;
    }
}
