/*
 * Lazily supplies annotation lists. Invoking the function resolves the class id of the state's
 * containing declaration through the context, then asks the module's annotation loader for the
 * annotations at the stored index, passing the stored name resolver. When no class id resolves,
 * both kinds return an empty list rather than null, so callers can iterate the result directly.
 */
package app.metadata

import descriptors.ProtoKey
import messages.ProtoMessage

// Kind 0 loads the callable's annotations, any other kind those of its receiver.
class ClassListProvider(
    val context: RemoveObjectUiState,
    val nameResolver: ProtoMessage,
    val index: Int,
    val kind: Int,
) : Function0<List<Any>> {
    fun loadAnnotations(): List<Any> {
        val empty = emptyList<Any>()
        val annotationIndex = index
        val nameResolverLocal = nameResolver
        // This cast throws ClassCastException if the containing declaration is not a ProtoKey,
        // before any kind is checked.
        val classId = context.resolveKey(context.state.containingDeclaration as ProtoKey)
        return when (kind) {
            0 -> {
                // Callable annotations come back as an Iterable and are turned into a List with
                // toList.
                val result =
                    if (classId != null) {
                        (
                            (context.state.components as ModuleContext).annotationLoader.loadCallableAnnotations(
                                classId,
                                nameResolverLocal,
                                annotationIndex,
                            ) as Iterable<Any>
                        ).toList()
                    } else {
                        null
                    }
                // A null result, which happens only when classId is null, falls back to the empty
                // list.
                result ?: empty
            }

            else -> {
                val result: List<Any>? =
                    if (classId != null) {
                        (context.state.components as ModuleContext).annotationLoader.loadReceiverAnnotations(
                            classId,
                            nameResolverLocal,
                            annotationIndex,
                        )
                    } else {
                        null
                    }
                result ?: empty
            }
        }
    }

    /**
     * Nothing is cached here, so each call runs the resolution and the loader again.
     */
    override fun invoke(): List<Any> {
        return loadAnnotations()
    }
}
