/*
 * Resolves classifiers from metadata. For kinds 0 and 1, invoke treats its argument as an Int name
 * index, turns it into a class id through the state's name resolver, and looks that id up in the
 * module. Any other kind casts the argument to a MessageHost and passes it, with the state's type
 * table, to a helper.
 */
package app.metadata

import aliases.ClassDescriptorImpl
import com.facebook.appevents.j_2
import com.facebook.internal.y_2
import deserialization.NameResolver
import deserialization.ProtoTypeTable
import descriptors.ClassDescriptor
import protobuf.MessageHost
import utilities.NameResolverUtils

// Kinds 0 and 1 look up a classifier by its name index; any other kind maps a type to its outer type.
class ClassLookupFunction(
    val context: MetadataContext,
    val kind: Int,
) : Function1<Any, Any?> {
    fun resolveClass(index: Int): ClassDescriptor? {
        val resolver = context.state.nameResolver
        val klass = NameResolverUtils.getClassId(resolver as NameResolver, index)
        // Kind 0 deserializes local classes itself. The else branch, reached from invoke only for
        // kind 1, returns null for local classes and also when the module result is not a
        // ClassDescriptorImpl.
        return when (kind) {
            0 -> {
                if (klass.isLocal) {
                    (context.state.components as ModuleContext).deserializeClass(klass)
                } else {
                    y_2.V((context.state.components as ModuleContext).module, klass)
                }
            }

            else -> {
                if (klass.isLocal) {
                    null
                } else {
                    y_2.V((context.state.components as ModuleContext).module, klass) as? ClassDescriptorImpl
                }
            }
        }
    }

    override fun invoke(p1: Any): Any? {
        return when (kind) {
            // A non-Int argument for these kinds throws ClassCastException.
            0, 1 -> resolveClass(p1 as Int)
            else -> {
                val message = p1 as MessageHost
                j_2.U(message, context.state.typeTable as ProtoTypeTable)
            }
        }
    }
}
