package ixvelio.app.remove.melvovan.screen.editor.main.model

/**
 * An entry of the layer editor's undo/redo history: a layer change (history.LayerHistoryState) or
 * a canvas resize (history.ResizeHistoryState).
 */
interface UndoRedoLayerState
