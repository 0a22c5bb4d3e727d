package app.lambdas

import kotlin.jvm.internal.PropertyReference0

// Bound property reference whose value is the simple class name of its receiver.
class SimpleClassNameProperty(
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : PropertyReference0(receiver, owner, name, signature, flags) {
    /**
     * Uses the runtime class, so an anonymous receiver yields an empty name.
     */
    override fun get(): Any? = receiver.javaClass.simpleName
}
