/*
 * Returns the owner's engineState on each call, since both branches of the kind switch give the
 * same value.
 */
package app.update

import app.updatespec.EngineState

private class InstanceGetterLambda(
    private val owner: ImageEngine,
    private val kind: Int,
) : () -> EngineState {
    override fun invoke(): EngineState =
        when (kind) {
            0 -> owner.engineState
            else -> owner.engineState
        }
}
