/*
 * Logs the PASSPORT_MAKER_HOME_COUNTRY_LAUNCH event to Firebase Analytics with an empty Bundle
 * each time it runs, completing in one step with Unit.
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

public final class HomeCountryLaunchLogger extends SuspendLambda implements Function2<Object, Object, Object> {

    public HomeCountryLaunchLogger(int i, Continuation continuation) {
        super(i, continuation);
    }

    public final Continuation create(Object value, Continuation completion) {
        // The arity passed up is always 2, matching the scope and continuation that invoke takes.
        // The value argument is ignored.
        return new HomeCountryLaunchLogger(2, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance and runs its body straight away.
        return ((HomeCountryLaunchLogger) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failure, it is rethrown, so no event is logged in that case.
        ResultKt.throwOnFailure(value);
        String eventName = "PASSPORT_MAKER_HOME_COUNTRY_LAUNCH";
        Bundle bundle = new Bundle();
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent(eventName, bundle);
        return Unit.INSTANCE;
    }
}
