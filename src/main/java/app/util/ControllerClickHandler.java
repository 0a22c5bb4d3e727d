package app.util;

import androidx.datastore.preferences.core.Preferences;

import app.fragment.PrefsKt;

import appcontext.AppContextHolder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Coroutine body that R8 grouped by kind. Kind 2, the only one constructed (blockUntilDone), reads
 * the premium flag "PRO_USER" from the app's DataStore: it yields true only when the flag is
 * stored as true, so a missing flag (fresh install) reads as not premium.
 */
public final class ControllerClickHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $r8$classId;
    public int label;

    public ControllerClickHandler(int i, Continuation continuation) {
        super(2, continuation);
        this.$r8$classId = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ControllerClickHandler(this.$r8$classId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ControllerClickHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                // The first value of the data flow is the stored preferences at this moment.
                obj = FlowKt.first(PrefsKt.getDataStore(AppContextHolder.getContext()).getData(), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Boolean.valueOf(Boolean.TRUE.equals(((Preferences) obj).get(IxveLioUtils.IS_PREMIUM_KEY)));
    }
}
