/*
 * Runs action for each value of flow only while owner's lifecycle is at least state, restarting
 * collection on every re-entry; the call suspends until the lifecycle is destroyed.
 */
package app.lanrevan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <R> LifecycleFlowCollector(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<R>,
    action: (R) -> Unit
) {
    owner.lifecycle.repeatOnLifecycle(state) {
        flow.collectLatest { eventData ->
            action(eventData)
        }
    }
}
