/*
 * Gives each AnimatableState a single runner for both runAnimation and snapTo. runExclusive wraps
 * the runner and the block in a ListItem and hands it to ej.i_2.K with the caller's continuation.
 */
package app.motion;

import java.util.concurrent.atomic.AtomicReference;

public final class ExclusiveRunner {

    public final AtomicReference pendingJob = new AtomicReference(null);

    public final sn.d_2 mutex = sn.e_2.a();

    public static Object runExclusive(ExclusiveRunner exclusiveRunner, uk.k_2 drawingCallback, lk.f_2 continuation) {

        exclusiveRunner.getClass();
        return ej.i_2.K(new ListItem(1, exclusiveRunner, drawingCallback, null), continuation);
    }
}
