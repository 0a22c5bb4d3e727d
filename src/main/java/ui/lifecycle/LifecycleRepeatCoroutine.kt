/*
 * While the owner's lifecycle is at least state, this collects flow into block through
 * EventObserverCoroutine. Falling below state cancels that collection, and reaching state again
 * starts a fresh one.
 */
package ui.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

class LifecycleRepeatCoroutine<T>(
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<T>,
    private val block: (T) -> Unit,
) {
    suspend operator fun invoke() {
        owner.lifecycle.repeatOnLifecycle(
            state,
        ) {
            EventObserverCoroutine(
                flow,
                block
            )()
        }
    }
}
