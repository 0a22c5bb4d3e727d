package app.lambdas

import context.ContextElement
import kotlin.jvm.internal.Lambda
import util.Logger

// kind 0 returns the first argument, kind 1 passes it to Logger.v and returns null,
// kind 2 returns the first argument as a ContextState.
class FirstArgFunction(@JvmField val kind: Int) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            0 -> {
                arg2 as ContextElement
                return arg1
            }
            1 -> {
                // Logging happens before the type check, so it still runs when arg2 fails the
                // cast.
                Logger.v(arg1)
                arg2 as ContextElement
                return null
            }
            else -> {
                // Kind 2 throws here unless arg1 is a ContextState.
                val state = arg1 as ContextState
                arg2 as ContextElement
                return state
            }
        }
    }

    companion object {
        @JvmField
        val FIRST_ARG = FirstArgFunction(0)

        @JvmField
        val DISCARD = FirstArgFunction(1)

        @JvmField
        val CAST_ARG = FirstArgFunction(2)
    }
}
