/*
 * Handles input from the outline sub-menu. Type 1 treats the argument as a hex color string
 * without its leading '#', and every other type treats it as the clicked View. Each branch builds
 * a new outline by copying either appliedOutline or inputItem's outline, then passes it to
 * updateOutline.
 */
package app.editor.submenu

import android.graphics.Color
import android.view.View

import com.google.android.material.switchmaterial.SwitchMaterial

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline

class OutlineMenuClickListener(val outlineView: EditorSubMenuOutlineView, val type: Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) = when (type) {
        1 -> {
            // For example "FA3232" becomes "#FA3232", the form Color.parseColor reads. An
            // unparsable string makes parseColor throw IllegalArgumentException, and a non-String
            // argument fails the cast.
            val value = "#${p1 as String}"
            // The swatch is marked using the same '#'-prefixed string that is parsed for the
            // outline color below.
            EditorSubMenuOutlineView.colorControllerOf(outlineView).setSelectedItem(value)
            outlineView.updateOutline(outlineView.appliedOutline.copy(color = Color.parseColor(value)))
        }

        else -> handleClick(p1 as View)
    }

    fun handleClick(view: View) = when (type) {
        0 -> {
            if ((outlineView.binding.outlineToggle.switchView as SwitchMaterial).isChecked) {
                outlineView.applyControlsToOutline()
            } else {
                val baseOutline = outlineView.appliedOutline
                // remember the applied outline
                outlineView.baseOutline = baseOutline
                // switch the outline off
                outlineView.updateOutline(baseOutline.copy(id = LayerOutline.None.id))
            }
        }

        else -> {
            // Any type other than 0 resets to the input item's outline. The controls are rebound
            // first so they show the values being applied.
            val outline = outlineView.inputItem.outline
            outlineView.bindOutline(outline)
            outlineView.updateOutline(outline)
        }
    }
}
