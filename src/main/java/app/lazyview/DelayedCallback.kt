/*
 * Waits the owner's autoDismissDelay, then calls its onRequestDismissed. Cancelling the launched
 * Job during the delay prevents the callback.
 */
package app.lazyview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedCallback(private val owner: LazyStubView) {
    suspend fun run() {
        delay(owner.autoDismissDelay)
        owner.onRequestDismissed.invoke()
    }

    /** LazyStubView's auto-dismiss job: [run] launched in its scope. */
    fun launchIn(scope: CoroutineScope): Job = scope.launch { run() }
}
