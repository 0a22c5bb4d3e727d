/*
 * Routes one kind of event to the adjust view, chosen by mode. Mode 0 takes a tapped item and
 * loads it into the slider. Mode 1 turns adjustments on or off from the switch state. Any other
 * mode reloads the current layer item, and the cast throws if the argument has the wrong type.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.AdjustmentSlider as FilterItem

internal class AdjustViewCallback(private val adjustView: EditorSubmenuAdjustView, private val mode: Int = 0) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val item = p1 as FilterItem
                adjustView.updateSlider(item)
            }
            1 -> {
                val view = p1 as View
                // A checked switch restores the saved values, while an unchecked one snapshots
                // them and clears the layer.
                if ((adjustView.binding.viewTop.switchOnOff as SwitchMaterial).isChecked) {
                    EditorSubmenuAdjustView.restoreAdjusts(adjustView)
                } else {
                    EditorSubmenuAdjustView.snapshotAdjusts(adjustView)
                }
            }
            else -> {
                val view = p1 as View
                adjustView.setItem(adjustView.originMenuItem)
            }
        }
    }
}
