/*
 * Maps one argument to a key value chosen by kind. Kind 1 casts it to String, kind 4 reads the id
 * of a PassportTemplate, and kinds 0, 2, 3, 5 and any other code return null. The companion keeps
 * one shared instance per kind, used for lazy layout keys and content types.
 */
package app.compose

import ixvelio.app.remove.norvitra.data.PassportTemplate

class IdSelectorLambda(
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> null
            1 -> p0 as String
            2 -> null
            3 -> null
            TEMPLATE_ID -> (p0 as PassportTemplate).id
            else -> null
        }
    }

    companion object {
        const val STRING_IDENTITY = 1
        const val SELECTOR_5 = 5
        const val SELECTOR_3 = 3
        const val NULL_SELECTOR = 0
        const val SELECTOR_2 = 2
        const val TEMPLATE_ID = 4

        @JvmField
        val nullValue = IdSelectorLambda(NULL_SELECTOR)

        @JvmField
        val stringValue = IdSelectorLambda(STRING_IDENTITY)

        @JvmField
        val emptyKey = IdSelectorLambda(SELECTOR_2)

        @JvmField
        val gridKey = IdSelectorLambda(SELECTOR_3)

        @JvmField
        val templateId = IdSelectorLambda(TEMPLATE_ID)

        @JvmField
        val rowContentType = IdSelectorLambda(SELECTOR_5)
    }
}
