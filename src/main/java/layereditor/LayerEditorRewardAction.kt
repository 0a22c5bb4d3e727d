package layereditor

import android.widget.Toast
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * The rewarded ad's result for the layer editor (kind 0): a watched ad runs [action]; otherwise
 * the user is told that the ad was not watched.
 */
class LayerEditorRewardAction(
    private val kind: Int,
    private val action: () -> Unit,
    private val activity: LayerEditorActivity
) : (Boolean) -> Unit {
    override fun invoke(watched: Boolean) {
        if (watched) {
            action()
        } else {
            Toast.makeText(activity, activity.getString(R.string.toast_not_watch_ads), Toast.LENGTH_SHORT).show()
        }
    }
}
