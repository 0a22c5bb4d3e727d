/*
 * Coroutine body that, when run, shows the activity's error dialog with ErrorType.API and null for
 * both remaining arguments. create makes a fresh instance bound to the same activity. invoke
 * builds one and runs it at once. The body never suspends, so each call has made the dialog
 * request before it returns Unit.
 */
package app.enhance2;

import app.uistate.ErrorType;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ApiModeSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EnhanceImageActivity activity;

    public ApiModeSetter(EnhanceImageActivity enhanceImageActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = enhanceImageActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApiModeSetter(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((ApiModeSetter) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so a failed resumption shows no
        // dialog.
        ResultKt.throwOnFailure(obj);
        ErrorType errorType = ErrorType.API;
        this.activity.showErrorDialog(errorType, null, null);
        return Unit.INSTANCE;
    }
}
