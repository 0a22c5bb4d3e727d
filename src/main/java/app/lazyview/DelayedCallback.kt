package app.lazyview

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits owner.autoDismissDelay, then calls owner.onRequestDismissed; cancellation during the delay
 * skips the dismiss. The decompiled Java caller passes the coroutine's completion too.
 */
class DelayedCallback(private val owner: LazyStubView, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    suspend fun run() {
        delay(owner.autoDismissDelay)
        owner.onRequestDismissed?.invoke()
    }

    override suspend fun invoke(scope: CoroutineScope) = run()
}
