/*
 * Applies a slider value to one property of the applied outline and passes the copy to
 * updateOutline. Type 0 sets width, and any other type sets opacity.
 */
package app.editor.submenu

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView

class OutlineSizeAction(
    val outlineView: EditorSubMenuOutlineView,
    val value: Float,
    val type: Int,
) : () -> Unit {

    override fun invoke() = applySize()

    // type selects which outline property receives the value
    fun applySize() = outlineView.updateOutline(
        when (type) {
            // toInt truncates toward zero, so 4.9f gives width 4.
            0 -> outlineView.appliedOutline.copy(width = value.toInt())
            else -> outlineView.appliedOutline.copy(opacity = value.toInt())
        }
    )
}
