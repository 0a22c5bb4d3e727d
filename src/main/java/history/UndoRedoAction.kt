package history

/**
 * What a layer history entry records. The layer editor's undo and redo (LayerEditorHandler kinds
 * 15 and 16) branch on the ordinal, so the order is theirs: an added layer is undone by removing
 * it, a removed one by inserting it again, and the others by restoring the previous layer's value.
 */
enum class UndoRedoAction {
    ADD,
    DELETE,
    REPLACE,
    TRANSFORM,
    VISIBILITY,
    LOCK,
    SHADOW,
    OUTLINE,
    ADJUST,
    AUTO_LIGHT,
}
