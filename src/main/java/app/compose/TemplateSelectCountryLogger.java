/*
 * Logs the PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_LAUNCH event to Firebase Analytics with an empty
 * Bundle each time it runs, completing in one step with Unit.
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

public final class TemplateSelectCountryLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public TemplateSelectCountryLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object value, Continuation completion) {
        // Arity 2 is always used, whatever the original constructor received. The value argument
        // is ignored.
        return new TemplateSelectCountryLogger(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call creates a new instance and runs its body right away with Unit.
        return ((TemplateSelectCountryLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        String eventName = "PASSPORT_MAKER_TEMPLATE_SELECT_COUNTRY_LAUNCH";
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown before the Bundle is built, so nothing
        // is logged.
        ResultKt.throwOnFailure(value);
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(eventName, bundle);
        return Unit.INSTANCE;
    }
}
