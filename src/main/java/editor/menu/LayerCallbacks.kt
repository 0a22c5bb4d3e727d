package editor.menu

import android.view.View
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController

/**
 * A layer menu's colour list callbacks: a picked colour goes to [onColor]; the picker entry has
 * no colour of its own, so it hands [view] (the menu) to [onColor] instead.
 */
class LayerCallbacks(private val onColor: (Any?) -> Unit, private val view: View) : ColorEpoxyController.Callbacks {
    override fun onColorItemSelected(color: String) = onColor(color)

    override fun onColorPickerItemClicked() = onColor(view)
}
