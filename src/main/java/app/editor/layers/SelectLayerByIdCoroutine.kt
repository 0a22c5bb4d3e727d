package app.editor.layers

import android.view.View
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * After a short pause, selects the layer view with this id and makes it the touch target; an
 * unknown id is ignored.
 */
internal suspend fun EditorPreviewView.selectLayerByIdCoroutine(layerId: Int) {
    delay(20L)
    layerContainerView.findViewById<View>(layerId)?.let {
        it.isSelected = true
        multiTouchListener.stage = it
        showObjectMenu(it)
        updateBounder(it)
    }
}
