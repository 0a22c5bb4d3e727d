/*
 * Applies the action to the plan, waits 500 ms, then calls onComplete, all inside the suspending
 * run.
 */
package app.premium

import plan.PlanEntry
import kotlinx.coroutines.delay

internal class DelayedActionRunner(
    private val action: (PlanEntry) -> Unit,
    private val plan: PlanEntry,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        action.invoke(plan)
        delay(500L)
        onComplete()
    }
}
