/*
 * Sends a background menu event to one of the view's callbacks, chosen by the action type fixed at
 * construction. Types 0 to 5 treat the argument as a clicked View; any other type treats it as a
 * color string and sends a copy of the item with that color and a new transform. Types 2 and 4
 * flip the lock flag before notifying.
 */
package editor.menu

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView

class BackgroundMenuActionHandler(
    val view: EditorMenuBackgroundView,
    val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (actionType) {
            0, 1, 2, 3, 4, 5 -> onItemClick(o as View)

            else -> {

                // The cast throws ClassCastException if the argument is not a String.
                val color = o as String

                view.replaceColorCallback?.invoke(
                    view.item.copy(
                        color,
                        null,
                        transformInfo = LayerTransformInfo()
                    )
                )
            }
        }
    }

    fun onItemClick(clickedView: View) {

        when (actionType) {
            0, 1, 3 -> view.callback?.invoke(clickedView, view.item)
            2, 4 -> {
                // Stores the toggled copy on the view before the callback, so the callback sees
                // the new lock state.
                view.item = view.item.copy(
                    isLocked = !view.item.isLocked
                )
                view.callback?.invoke(clickedView, view.item)
            }
            else -> {
                // When called from invoke, only type 5 reaches this branch.
                view.generateBackgroundCallback?.invoke(view.item)
            }
        }
    }
}
