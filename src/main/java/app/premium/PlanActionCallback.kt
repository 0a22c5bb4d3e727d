/*
 * A no-argument callback that passes its fixed plan to the action when invoked, whatever the
 * variant.
 */
package app.premium

import plan.PlanEntry

internal class PlanActionCallback(
    private val action: (PlanEntry) -> Unit,
    private val plan: PlanEntry,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        // Every variant runs the same action
        when (variant) {
            0 -> action.invoke(plan)
            else -> action.invoke(plan)
        }
    }
}
