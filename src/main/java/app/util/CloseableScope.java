package app.util;

import java.io.Closeable;

import ln.d0_2;

/**
 * A closeable coroutine scope.
 */
public final class CloseableScope implements Closeable, d0_2 {

    public final lk.k_2 context;

    public CloseableScope(lk.k_2 context) {
        hk.p_2.h(context, "context");
        this.context = context;
    }

    @Override
    public final void close() {
        ej.i_2.t(context, null);
    }

    @Override
    public final lk.k_2 getCoroutineContext() {
        return this.context;
    }
}
