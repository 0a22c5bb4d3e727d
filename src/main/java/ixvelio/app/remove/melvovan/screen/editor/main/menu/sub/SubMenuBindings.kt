package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub

import android.view.View
import app.binding.EditorControlPanelBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController

// The names the outline and shadow menus use for their control panel's views (the
// view_top panel of EditorControlPanelBinding) and for their colour list's callback.

val EditorControlPanelBinding.doneButton: View get() = btnDone

val EditorControlPanelBinding.resetButton: View get() = btnReset

/** The panel's on/off switch: on while the menu's effect is applied. */
val EditorControlPanelBinding.colorSwitch: SwitchMaterial get() = switchOnOff as SwitchMaterial

/** A colour picked from the list goes to [onColor]; the picker entry opens nothing here. */
fun ColorEpoxyController.setCallbacks(onColor: (String) -> Unit) {
    callbacks = object : ColorEpoxyController.Callbacks {
        override fun onColorItemSelected(color: String) = onColor(color)

        override fun onColorPickerItemClicked() {}
    }
}
