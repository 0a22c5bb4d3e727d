/*
 * Counts app sessions: each run reads SESSION_COUNTER, stores it plus one, and records the current
 * time in milliseconds as OPENED_APP_TIME, both through the app-context preference helpers.
 */
package app.splash;

import app.util.IxveLioUtils;

import appcontext.AppContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.IxveLioApplication;

public final class SessionCounterCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public SessionCounterCollector(int param_count, Continuation continuation) {
        super(param_count, continuation);
    }

    @Override
    public final Continuation create(Object original, Continuation continuation) {
        // The scope passed in is not kept, since the body needs nothing from it.
        return new SessionCounterCollector(2, continuation);
    }

    @Override
    public final Object invoke(Object val1, Object val2) {
        SessionCounterCollector collector = (SessionCounterCollector) create((CoroutineScope) val1, (Continuation) val2);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object payload) {
        ResultKt.throwOnFailure(payload);

        IxveLioApplication instance = IxveLioApplication.instance;
        
        long currentCount = IxveLioUtils.getLongPref(AppContextHolder.get(), "SESSION_COUNTER");
        // For example, a stored count of 4 becomes 5. The read and the write are separate calls,
        // so two runs at once could both store the same value.
        IxveLioUtils.putLongPref(currentCount + 1L, AppContextHolder.get(), "SESSION_COUNTER");
        IxveLioUtils.putLongPref(System.currentTimeMillis(), AppContextHolder.get(), "OPENED_APP_TIME");

        return Unit.INSTANCE;
    }
}
