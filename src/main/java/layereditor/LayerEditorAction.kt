package layereditor

import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * What the layer editor's save-option popup does once the user may go on (DownloadPopupAction):
 * kind 13 after a purchase on the paywall, kind 12 after a watched rewarded ad. Both reload the
 * template, as the editor does for a premium user.
 */
class LayerEditorAction(private val activity: LayerEditorActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.reloadTemplate()
    }
}
