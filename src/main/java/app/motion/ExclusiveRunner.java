package app.motion;

import java.util.concurrent.atomic.AtomicReference;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public final class ExclusiveRunner {

    public final AtomicReference pendingJob = new AtomicReference(null);

    public final Mutex mutex = MutexKt.Mutex(false);

    public static Object runExclusive(ExclusiveRunner exclusiveRunner, Function1 drawingCallback, Continuation continuation) {

        // Fails with NullPointerException on a null runner before any work is scheduled.
        exclusiveRunner.getClass();
        return CoroutineScopeKt.coroutineScope(new ListItem(1, exclusiveRunner, drawingCallback, null), continuation);
    }
}
