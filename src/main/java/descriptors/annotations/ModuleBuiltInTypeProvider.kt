/*
 * Gives the type of the target annotation's value parameter for a module. The built-in target
 * class and targetValue are passed to J. A non-null result is taken as a
 * ValueParameterDescriptorImpl and its type is returned; otherwise the result is an error type
 * described as "Error: AnnotationTarget[]".
 */
package descriptors.annotations

import builtins.StandardFqNames
import descriptorimpl.ValueParameterDescriptorImpl
import descriptors.ModuleDescriptor
import types.ErrorTypes
import types.KotlinType

object ModuleBuiltInTypeProvider : (ModuleDescriptor) -> KotlinType {
    override fun invoke(module: ModuleDescriptor): KotlinType {
        val annotationClass =
            com.android.billingclient.api.b_2.J(
                AnnotationArgumentNames.targetValue,
                module.builtIns.getClassByFqName(StandardFqNames.target)
            )
        val annotationType: KotlinType? =
            if (annotationClass == null) null else (annotationClass as ValueParameterDescriptorImpl).type
        return annotationType ?: ErrorTypes.createErrorType("Error: AnnotationTarget[]")
    }
}
