/*
 * Serves as the base descriptor for a Java annotation under a fixed fqName, where the annotation
 * itself may be null. Construction records the source element, the first argument and a lazy value
 * for the type. Reading type goes through that lazy value. allValueArguments is empty unless a
 * subclass overrides it, and checkExternal does nothing.
 */
package descriptors.annotations

import annotations.AnnotationDescriptor
import common.ContextLambda
import descriptors.SourceElement
import externalannotations.PossiblyExternalAnnotationDescriptor
import javamodel.JavaAnnotation
import javamodel.JavaAnnotationArgument
import names.FqName
import reflectmodel.ReflectJavaAnnotation
import resolve.ResolverComponents
import resolve.ResolverContext
import runtime.RuntimeSourceElementFactory
import storage.LockingLazyValue
import storage.LockingStorageManager
import types.SimpleType

open class LazyAnnotationDescriptor(
    c: ResolverContext,
    annotation: JavaAnnotation?,
    final override val fqName: FqName
) : AnnotationDescriptor, PossiblyExternalAnnotationDescriptor {
    final override val source: SourceElement
    val typeLazy: LockingLazyValue

    // First argument of the annotation, or null when there is no annotation.
    val value: JavaAnnotationArgument?

    init {
        val annotationSource = if (annotation == null) {
            null
        } else {
            ((c.components as ResolverComponents).sourceElementFactory as RuntimeSourceElementFactory).source(annotation)
        }
        // Falls back to NO_SOURCE both for a null annotation and when the factory returns no
        // source.
        source = annotationSource ?: SourceElement.NO_SOURCE
        typeLazy = LockingLazyValue(c.storageManager as LockingStorageManager, ContextLambda(29, c, this))
        // A present annotation must be a ReflectJavaAnnotation; if it has no arguments,
        // firstOrNull leaves value null.
        value = if (annotation != null) {
            (annotation as ReflectJavaAnnotation).arguments.firstOrNull() as JavaAnnotationArgument?
        } else {
            null
        }
    }

    override val allValueArguments: Map<*, *>
        get() = emptyMap<Any, Any>()

    final override fun checkExternal() {}

    final override val type: SimpleType
        get() = com.facebook.appevents.j_2.M(typeLazy, delegatedProperties[0]) as SimpleType

    companion object {
        @JvmField
        val delegatedProperties = arrayOf(LazyAnnotationDescriptor::type)
    }
}
