package app.editor.layers

import androidx.core.view.children
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * After a short pause, shows the menu and bounds for the first selected layer; nothing happens if
 * none is selected.
 */
internal suspend fun EditorPreviewView.selectLayerCoroutine() {
    delay(10L)
    layerContainerView.children.find { it.isSelected }?.let {
        showObjectMenu(it)
        updateBounder(it)
    }
}
