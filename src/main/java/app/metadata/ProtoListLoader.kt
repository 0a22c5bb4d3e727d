/*
 * Defers loading value-parameter annotations. Invoke hands the stored proto, name resolver, from
 * and to bounds, and type table to the module's annotation loader, then converts the result to a
 * List.
 */
package app.metadata

import messages.ProtoMessage
import protobuf.TypeTable

class ProtoListLoader(
    val context: RemoveObjectUiState,
    val proto: PermissionState,
    val nameResolver: ProtoMessage,
    val from: Int,
    val to: Int,
    val typeTable: TypeTable,
) : Function0<List<Any>> {
    override fun invoke(): List<Any> {
        val components = context.state.components
        return (
            (components as ModuleContext)
                .annotationLoader
                .loadValueParameterAnnotations(proto, nameResolver, from, to, typeTable) as Iterable<Any>
        ).toList()
    }
}
