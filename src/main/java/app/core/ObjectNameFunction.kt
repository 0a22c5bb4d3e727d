/*
 * A no-op function over NamedObjectScope, shared through one companion instance.
 */
package app.core

class ObjectNameFunction : Function1<NamedObjectScope, Unit> {
    override fun invoke(p1: NamedObjectScope) {}

    companion object {
        val instance = ObjectNameFunction()
    }
}
