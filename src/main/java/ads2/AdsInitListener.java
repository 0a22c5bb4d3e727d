/*
 * Bridges the Mobile Ads SDK initialization callback to a coroutine. When initialization finishes,
 * the waiting continuation is resumed with Unit.
 */
package ads2;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final CancellableContinuation continuation;

    public AdsInitListener(CancellableContinuation cancellablecontinuation) {
        continuation = cancellablecontinuation;
    }

    public void onInitializationComplete(InitializationStatus initializationstatus) {
        Intrinsics.checkNotNullParameter(initializationstatus, "it");
        // The status contents are not read. Only the non-null check above runs, and it throws
        // before resuming if the SDK passes null.
        continuation.resumeWith(Unit.INSTANCE);
    }
}
