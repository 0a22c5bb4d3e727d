/*
 * Finds the layer view with layerId, marks it selected and the multi-touch stage, then shows its
 * object menu and bounder; an unknown id does nothing.
 */
package app.editor.layers

import android.view.View
import com.facebook.internal.y_2
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

internal suspend fun EditorPreviewView.selectLayerByIdCoroutine(layerId: Int) {
    y_2.R(20L)
    layerContainerView.findViewById<View>(layerId)?.let {
        it.isSelected = true
        multiTouchListener.stage = it
        showObjectMenu(it)
        updateBounder(it)
    }
}
