/*
 * Coroutine scope over a given context. close cancels the Job in that context, so using the scope
 * in try-with-resources cancels its coroutines at the end of the block. If the context has no Job,
 * close does nothing.
 */
package app.util;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.JobKt;

/**
 * A closeable coroutine scope.
 */
public final class CloseableScope implements Closeable, CoroutineScope {

    public final CoroutineContext context;

    public CloseableScope(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void close() {
        JobKt.cancel(context, null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }
}
