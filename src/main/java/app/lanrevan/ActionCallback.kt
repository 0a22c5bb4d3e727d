package app.lanrevan

import android.app.Dialog
import app.uistate.ErrorState
import ixvelio.app.remove.data.SaveImageResult

/**
 * BaseToolActivity's two members of R8's lambda group app.rentato.ActionCallback (that class,
 * otherwise kotlin-reflect's member lookup, stays out of the build): `kind` selects the body,
 * `extra` and `owner` are the two captured values.
 * - 8: the error popup's retry button: dismisses the dialog, then hands the error's action to
 *   BaseToolActivity.onUiAction.
 * - 9: the saved-image popup's tool click: calls extra (the tool action) with the saved image
 *   and the tool's id.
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
            else -> {
                @Suppress("UNCHECKED_CAST")
                (extra as? (SaveImageResult?, String) -> Any?)?.invoke(owner as SaveImageResult?, o as String)
            }
        }
        return Unit
    }
}
