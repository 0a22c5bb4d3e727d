/*
 * Returns a one-entry map from the deprecated message name to the string "Deprecated in Java".
 */
package descriptors.annotations

import constants.StringValue

object DeprecatedInJavaTypeFactory : () -> Map<*, *> {
    override fun invoke(): Map<*, *> {
        return mapOf(AnnotationArgumentNames.deprecatedMessage to StringValue("Deprecated in Java"))
    }
}
