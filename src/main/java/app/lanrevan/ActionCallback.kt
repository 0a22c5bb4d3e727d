package app.lanrevan

import android.app.Dialog
import android.content.Intent
import app.uistate.ErrorState
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

/**
 * BaseToolActivity's two members of R8's lambda group app.rentato.ActionCallback (that class,
 * otherwise kotlin-reflect's member lookup, stays out of the build): `kind` selects the body,
 * `extra` and `owner` are the two captured values.
 * - 8: the error popup's retry button: dismisses the dialog, then hands the error's action to
 *   BaseToolActivity.onUiAction.
 * - 9: the saved-image popup's tool click: calls extra (the tool action) with the saved image
 *   and the tool's id.
 * - 16: the passport cut-out's hand-over after its ad (RemoveBackgroundHandler): extra is
 *   NorviTraRemoveBackgroundActivity, owner the cut-out; it goes back under "data" with RESULT_OK.
 * - 24: the profile photo's free choice after its ad (ProfilePhotoActions): with the ad watched
 *   extra (the action) runs, else owner (the screen) shows the not-watched toast.
 */
class ActionCallback(
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
    @JvmField val owner: Any?
) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            8 -> {
                (o as Dialog?)?.dismiss()
                (extra as BaseToolActivity).onUiAction((owner as ErrorState).action)
            }
            24 -> if (o as Boolean) (extra as () -> Any?)() else (owner as BaseToolActivity).showNotWatchAdsToast()
            16 -> {
                val activity = extra as NorviTraRemoveBackgroundActivity
                activity.setResult(-1, Intent().putExtra("data", owner as NorviTraRemovedImageData))
                activity.finish()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (extra as? (SaveImageResult?, String) -> Any?)?.invoke(owner as SaveImageResult?, o as String)
            }
        }
        return Unit
    }
}
