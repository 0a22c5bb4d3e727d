/*
 * Exists to satisfy a one-argument function type: checks that its argument is a Throwable, then
 * always returns null.
 */
package app.lambdas

import kotlin.jvm.internal.Lambda

// Ignores the Throwable and returns null.
class NullThrowableFunction(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as Throwable
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullThrowableFunction(1)
    }
}
