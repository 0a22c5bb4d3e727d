/*
 * Describes the target annotation of a Java element, and that annotation must not be null. Its
 * arguments come from a lazy value built on the context's storage manager, which must be a
 * LockingStorageManager, using a DescriptorLambda that holds this descriptor and 10.
 */
package descriptors.annotations

import builtins.StandardFqNames
import javamodel.JavaAnnotation
import lambdas.DescriptorLambda
import resolve.ResolverContext
import storage.LockingLazyValue
import storage.LockingStorageManager

class JavaTargetAnnotationDescriptor(annotation: JavaAnnotation, c: ResolverContext) :
    LazyAnnotationDescriptor(c, annotation, StandardFqNames.target) {
    val allValueArgumentsLazy: LockingLazyValue =
        LockingLazyValue(c.storageManager as LockingStorageManager, DescriptorLambda(this, 10))

    override val allValueArguments: Map<*, *>
        get() = com.facebook.appevents.j_2.M(allValueArgumentsLazy, valueArgumentProperties[0]) as Map<*, *>

    companion object {
        @JvmField
        val valueArgumentProperties = arrayOf(JavaTargetAnnotationDescriptor::allValueArguments)
    }
}
