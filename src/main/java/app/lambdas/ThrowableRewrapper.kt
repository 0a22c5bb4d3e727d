package app.lambdas

import java.lang.reflect.Constructor
import kotlin.jvm.internal.Lambda

// Rebuilds a Throwable wrapping the original, by a different strategy per kind:
//   kind 0 -> newInstance(message, original)
//   kind 1 -> newInstance(message), then initCause(original)
//   kind 2 -> newInstance(original)
//   other  -> newInstance(), then initCause(original)
class ThrowableRewrapper(
    @JvmField val constructor: Constructor<*>,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The constructor must take the arguments of its kind, or newInstance throws
     * IllegalArgumentException.
     */
    fun rebuild(cause: Throwable): Throwable = when (kind) {
        0 -> constructor.newInstance(cause.message, cause) as Throwable
        // initCause throws IllegalStateException if the new instance already set its own cause.
        1 -> (constructor.newInstance(cause.message) as Throwable).apply { initCause(cause) }
        2 -> constructor.newInstance(cause) as Throwable
        else -> (constructor.newInstance() as Throwable).apply { initCause(cause) }
    }

    override fun invoke(p1: Any?): Any? = rebuild(p1 as Throwable)
}
