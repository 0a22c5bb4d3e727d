/*
 * Looks up a Type for a class by trying lookupPrimary first and then the fallbackTypes map. Strict
 * returns the result as found, while Lenient passes a non-null result through wrapResolved.
 */
package app.typeresolve

import kotlin.reflect.KClass

internal class ClassLookup(private val kind: Int) : (KClass<*>) -> Type? {
    override fun invoke(it: KClass<*>): Type? {
        return when (kind) {
            0 -> {
                val projection = lookupPrimary(it)
                projection ?: fallbackTypes[it] as Type?
            }
            else -> {
                val projection = lookupPrimary(it) ?: fallbackTypes[it] as Type?
                projection?.wrapResolved()
            }
        }
    }

    companion object {
        @JvmField
        val Strict = ClassLookup(0)
        @JvmField
        val Lenient = ClassLookup(1)
    }
}
