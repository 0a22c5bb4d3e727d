/*
 * Applies a slider value to the shadow property chosen by type (0 width, 1 opacity, 2 angle,
 * anything else blur), then passes the copy to updateShadow.
 */
package app.editor.submenu

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView

class ShadowSizeAction(
    val shadowView: EditorSubMenuShadowView,
    val value: Float,
    val type: Int,
) : () -> Unit {

    override fun invoke() = applySize()

    // type selects which shadow property receives the value
    fun applySize() = shadowView.updateShadow(
        when (type) {
            // Width and opacity are truncated to Int, while angle and blur keep the Float, so
            // 12.7f gives width 12 but blur 12.7.
            0 -> shadowView.appliedShadow.copy(width = value.toInt())
            1 -> shadowView.appliedShadow.copy(opacity = value.toInt())
            2 -> shadowView.appliedShadow.copy(angle = value)
            else -> shadowView.appliedShadow.copy(blur = value)
        }
    )
}
