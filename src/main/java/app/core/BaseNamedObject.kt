/*
 * Uses the runtime class's simple name as both toString and hashCode.
 */
package app.core

abstract class BaseNamedObject {
    final override fun toString(): String {
        return this::class.simpleName!!
    }

    final override fun hashCode(): Int {
        return toString().hashCode()
    }
}
