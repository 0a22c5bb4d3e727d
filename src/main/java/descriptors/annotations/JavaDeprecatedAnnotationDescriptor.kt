/*
 * Describes the deprecated annotation of a Java element, and that annotation may be null. Its
 * arguments come from a lazy value over DeprecatedInJavaTypeFactory, so every instance reports the
 * same message whatever the annotation holds. The context's storage manager must be a
 * LockingStorageManager.
 */
package descriptors.annotations

import builtins.StandardFqNames
import javamodel.JavaAnnotation
import resolve.ResolverContext
import storage.LockingLazyValue
import storage.LockingStorageManager

class JavaDeprecatedAnnotationDescriptor(annotation: JavaAnnotation?, c: ResolverContext) :
    LazyAnnotationDescriptor(c, annotation, StandardFqNames.deprecated) {
    val allValueArgumentsLazy: LockingLazyValue =
        LockingLazyValue(c.storageManager as LockingStorageManager, DeprecatedInJavaTypeFactory)

    override val allValueArguments: Map<*, *>
        get() = com.facebook.appevents.j_2.M(allValueArgumentsLazy, valueArgumentProperties[0]) as Map<*, *>

    companion object {
        @JvmField
        val valueArgumentProperties = arrayOf(JavaDeprecatedAnnotationDescriptor::allValueArguments)
    }
}
