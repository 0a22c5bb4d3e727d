/*
 * Calls launchHomeActivity from a lifecycle-bound loop, and exposes that as a coroutine body.
 */
package app.lanrevan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun lifecycleStartWaiter(viewModel: BaseToolActivity) {
    // repeatOnLifecycle reruns the block on every return to STARTED, cancels it on STOPPED, and
    // returns only once the lifecycle is DESTROYED.
    viewModel.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.launchHomeActivity()
    }
}

/** The coroutine body BaseToolActivity.loadInitialData launches (Java passes the completion too). */
class LifecycleStartWaiter(
    private val activity: BaseToolActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = lifecycleStartWaiter(activity)
}
