package history

import ixvelio.app.remove.melvovan.screen.editor.main.model.UndoRedoLayerState
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

/** A canvas resize: the resize screen's result (old and new aspect ratio, crop mode). */
data class ResizeHistoryState(val result: ResizeActivity.ResizeResult) : UndoRedoLayerState
