/*
 * Collects the flow with collectLatest and passes each value to block; invoke suspends until the
 * flow completes or the caller is cancelled.
 */
package ui.lifecycle

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

class EventObserverCoroutine<T>(
    private val flow: Flow<T>,
    private val block: (T) -> Unit,
) {
    suspend operator fun invoke() {
        flow.collectLatest {
            block(it)
        }
    }
}
