package app.editor.actions

/** One-off events of the layer editor's view model. */
enum class EditorEvent {
    /** The image could not be written (SaveImageCoroutine). */
    SAVE_FAILED,
}
