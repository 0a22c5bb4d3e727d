/*
 * Handles shadow sub-menu input the same way as the outline listener: type 1 receives a hex color
 * string without '#', and the others receive the clicked View. Type 0 follows the shadow toggle,
 * types 2 to 5 apply one of four preset LayerShadow placements, and any other type reapplies the
 * input item's shadow.
 */
package app.editor.submenu

import android.graphics.Color
import android.view.View

import com.google.android.material.switchmaterial.SwitchMaterial

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

class ShadowMenuClickListener(val shadowView: EditorSubMenuShadowView, val type: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) = when (type) {
        1 -> {
            // The '#' prefix lets Color.parseColor read a six-digit hex string such as "00B05C". A
            // non-String argument fails the cast.
            val value = "#${p1 as String}"
            EditorSubMenuShadowView.colorControllerOf(shadowView).setSelectedItem(value)
            shadowView.updateShadow(shadowView.appliedShadow.copy(color = Color.parseColor(value)))
        }

        else -> {
            handleClick(p1 as View)
        }
    }

    fun handleClick(view: View) = when (type) {
        0 -> {
            if ((shadowView.binding.shadowToggle.switchView as SwitchMaterial).isChecked) {
                shadowView.applyControlsToShadow()
            } else {
                val baseShadow = shadowView.appliedShadow
                // remember the applied shadow
                shadowView.baseShadow = baseShadow
                // switch the shadow off
                shadowView.updateShadow(baseShadow.copy(id = LayerShadow.None.id))
            }
        }

        // Presets go through applyShadow rather than updateShadow, as does the input-item reset in
        // the else branch.
        2 -> shadowView.applyShadow(LayerShadow.Below)

        3 -> shadowView.applyShadow(LayerShadow.Right)

        4 -> shadowView.applyShadow(LayerShadow.BelowRight)

        5 -> shadowView.applyShadow(LayerShadow.BelowLeft)

        else -> shadowView.applyShadow(shadowView.inputItem.shadow)
    }
}
