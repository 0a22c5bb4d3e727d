package app.editor.actions

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * The layer editor's premium offer was turned down (MenuActionLambda kind 0 with false): the task
 * that waited for a purchase is dropped.
 */
fun LayerEditorActivity.onDeclined() {
    pendingTask = null
}
