package app.editor

/**
 * One-shot events of the object/text/wire remover (app.lanrivel.EditorViewModel.events), read by
 * its screen: loading messages, network errors, detection shown or hidden, an erase or undo done.
 */
sealed class EditorEvent {
    object Idle : EditorEvent()
    object ObjectRemoved : EditorEvent()
    object Undone : EditorEvent()
    object ReloadEvent : EditorEvent()
    object NoNetwork : EditorEvent()
    object ShowErrorEvent : EditorEvent()
    object ShowNetworkErrorAction : EditorEvent()
    object ResetEditorAction : EditorEvent()

    /** The loading overlay with its rotating messages (string resource ids). */
    data class ShowLoadingMessageAction(val messages: List<Int>) : EditorEvent()
    object HideLoadingMessageAction : EditorEvent()
    object ShowOnImageDetectionAction : EditorEvent()
    object HidePaidFeatureFinallyAction : EditorEvent()
}
