package app.lazyview

import kotlinx.coroutines.delay

/**
 * Waits owner.delayMillis, then calls onDismiss; cancellation during the delay skips the dismiss.
 */
class DelayedCallback(private val owner: LazyStubView) {
    suspend fun run() {
        delay(owner.delayMillis)
        owner.onDismiss()
    }
}
