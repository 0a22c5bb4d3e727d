/*
 * Shows the object menu and bounder for the first selected layer found, without changing selection
 * or stage; does nothing if none is selected.
 */
package app.editor.layers

import com.bumptech.glide.d_2
import com.facebook.internal.y_2
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

internal suspend fun EditorPreviewView.selectLayerCoroutine() {
    y_2.R(10L)
    d_2.e0(layerContainerView).find { it.isSelected }?.let {
        showObjectMenu(it)
        updateBounder(it)
    }
}
