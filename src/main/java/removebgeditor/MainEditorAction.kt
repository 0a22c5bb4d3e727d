package removebgeditor

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment

/**
 * Billing result callbacks of the remove-background main editor; [kind] selects the body.
 * Kind 8 (DownloadPopupAction, standard tier): a completed purchase goes on to the
 * edit-background screen; a cancelled one leaves the editor as it is.
 */
class MainEditorAction(
    private val fragment: RemoveBackgroundMainEditorFragment,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(purchased: Boolean) {
        if (purchased && fragment.isAdded) {
            fragment.openEditBackground()
        }
    }
}
