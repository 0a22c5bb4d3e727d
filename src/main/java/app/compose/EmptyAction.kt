/*
 * Exposes one shared arity-0 Function0 instance whose invoke returns Unit with no effect.
 */
package app.compose

import kotlin.jvm.internal.Lambda

class EmptyAction(arity: Int) : Lambda<Unit>(arity), Function0<Unit> {
    // Intentionally does nothing.
    override fun invoke() {
    }

    companion object {
        @JvmField
        val instance = EmptyAction(0)
    }
}
