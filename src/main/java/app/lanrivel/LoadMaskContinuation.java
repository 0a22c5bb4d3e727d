/*
 * Coroutine body that returns the result of com.bumptech.glide.c_2.A0, called with the view
 * model's context and key. create copies key and viewModel into a new instance, and invoke starts
 * it with Unit. The body runs straight through without suspending.
 */
package app.lanrivel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LoadMaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String key;
    public final EditorViewModel viewModel;

    public LoadMaskContinuation(String key, Continuation continuation, EditorViewModel editorViewModel) {
        super(2, continuation);
        this.key = key;
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument obj is dropped. Only key and viewModel carry over, so every instance
        // made from this one works on the same key.
        return new LoadMaskContinuation(this.key, continuation, this.viewModel);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is cast to CoroutineScope. The value from invokeSuspend is passed back as
        // the result, unlike the counter and suggestion bodies, which return Unit.
        return ((LoadMaskContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        return com.bumptech.glide.c_2.A0(this.viewModel.getContext(), this.key);
    }
}
