package editor.menu

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import appcontext.AppContextHolder
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController

/**
 * A layer menu's colour list callbacks: a picked colour goes to [onColor] as "#RRGGBB"; the picker
 * entry opens the colour picker dialog (ui.colorpicker) over the menu's activity, whose bare hex
 * answer goes to [onColor] with its "#" (HexColorAdapter kind 1).
 */
class LayerCallbacks(private val onColor: (Any?) -> Unit, private val view: View) : ColorEpoxyController.Callbacks {
    override fun onColorItemSelected(color: String) = onColor(color)

    override fun onColorPickerItemClicked() {
        val activity = view.context as? AppCompatActivity ?: return
        AppContextHolder.showColorPicker(activity.supportFragmentManager, activity, HexColorAdapter(1, onColor))
    }
}
