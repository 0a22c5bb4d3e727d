/*
 * Resolves a class with type arguments in two steps: it resolves the arguments against
 * defaultModule, then calls resolveClass. Strict returns that result, while Lenient wraps a
 * non-null result with wrapResolved.
 */
package app.typeresolve

import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection

internal class TypeResolver(private val kind: Int) : (KClass<*>, List<KTypeProjection>) -> Type? {

    fun resolveTypes(clazz: KClass<*>, types: List<KTypeProjection>): Type? {
        return when (kind) {
            // The !! throws NullPointerException when resolveArguments returns null.
            0 -> resolveClass(clazz, types, resolveArguments(defaultModule, types, true)!!)
            else -> resolveClass(clazz, types, resolveArguments(defaultModule, types, true)!!)?.wrapResolved()
        }
    }

    override fun invoke(clazz: KClass<*>, types: List<KTypeProjection>): Type? = resolveTypes(clazz, types)

    companion object {
        @JvmField
        val Strict = TypeResolver(0)
        @JvmField
        val Lenient = TypeResolver(1)
    }
}
