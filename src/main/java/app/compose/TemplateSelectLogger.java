/*
 * Logs the PASSPORT_MAKER_TEMPLATE_SELECT_LAUNCH event to Firebase Analytics with an empty Bundle
 * on each run, finishing in one step with Unit.
 */
package app.compose;

import android.os.Bundle;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.Firebase;

public final class TemplateSelectLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public TemplateSelectLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object value, Continuation completion) {
        // Always hands arity 2 to the superclass, matching invoke's scope and continuation. The
        // value argument is discarded.
        return new TemplateSelectLogger(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A fresh instance handles each invocation, and its body runs at once.
        return ((TemplateSelectLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown here and no event is sent.
        ResultKt.throwOnFailure(value);
        String eventName = "PASSPORT_MAKER_TEMPLATE_SELECT_LAUNCH";
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(eventName, bundle);
        return Unit.INSTANCE;
    }
}
