/*
 * Zero-argument click callback that passes its fixed template to onSelect. Both kind branches do
 * the same thing, so kind never changes the result.
 */
package app.compose

import ixvelio.app.remove.norvitra.data.PassportTemplate

class TemplateClickLambda(
    val onSelect: (Any?) -> Any?,
    val template: PassportTemplate,
    val kind: Int
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> invokeSelect()
            else -> invokeSelect()
        }
    }

    private fun invokeSelect() {
        when (kind) {
            0 -> onSelect.invoke(template)
            else -> onSelect.invoke(template)
        }
    }
}
