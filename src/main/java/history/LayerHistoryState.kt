package history

import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState

/**
 * One change of a layer: [layer] as it is after the change, at [position] in the layer stack, and
 * [previousLayer] as it was before (null for an added or removed layer).
 */
data class LayerHistoryState(
    val type: UndoRedoAction,
    val layer: LayerItem,
    val position: Int,
    val previousLayer: LayerItem? = null,
) : UndoRedoLayerState
