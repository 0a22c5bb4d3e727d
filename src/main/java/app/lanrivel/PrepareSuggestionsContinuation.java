/*
 * Coroutine body that asks BitmapUtils for the temp image path and returns what loadBitmap gives
 * for that path as the coroutine's result. create binds a new instance to the same view model, and
 * invoke runs it at once with Unit.
 */
package app.lanrivel;

import app.billing.BitmapUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PrepareSuggestionsContinuation extends SuspendLambda implements Function2 {
    public final EditorViewModel viewModel;

    public PrepareSuggestionsContinuation(EditorViewModel editorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not stored, so each instance only carries the view model.
        return new PrepareSuggestionsContinuation(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrepareSuggestionsContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // getClass on appConfig throws NullPointerException when appConfig is null. The body
        // therefore fails before any loading if the view model has no config.
        this.viewModel.appConfig.getClass();
        return BitmapUtils.loadBitmap(BitmapUtils.getTempImagePath());
    }
}
