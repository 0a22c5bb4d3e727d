/*
 * Coroutine body that builds a TextClassifier from the editor view model's context and stores it
 * in the model's textClassifier field. It runs straight through without suspending, so one run
 * does all the work. invoke makes a fresh instance for the given continuation and runs it
 * immediately.
 */
package app.lanrivel;

import android.content.Context;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class EditorStateInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditorViewModel editor;

    public EditorStateInitializer(EditorViewModel editor, Continuation completion) {
        super(2, completion);
        this.editor = editor;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EditorStateInitializer(editor, completion);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // create gives each invoke its own instance bound to the supplied continuation; the result
        // of invokeSuspend is discarded and Unit is returned.
        EditorStateInitializer initializer = (EditorStateInitializer) create((CoroutineScope) o, (Continuation) o1);
        Unit unit = Unit.INSTANCE;
        initializer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before textClassifier is
        // written.
        ResultKt.throwOnFailure(o);
        EditorViewModel viewModel = editor;
        Context context = viewModel.getContext();
        viewModel.textClassifier = new TextClassifier(context);
        return Unit.INSTANCE;
    }
}
