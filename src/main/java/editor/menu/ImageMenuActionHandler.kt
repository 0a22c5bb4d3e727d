/*
 * Handles an image menu event according to action type. Type 0 sends the view's item and a color
 * string to the color callback. Other types treat the argument as a clicked View and forward it
 * with the item.
 */
package editor.menu

import android.view.View
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView

class ImageMenuActionHandler(
    val view: EditorMenuImageView,
    val actionType: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (actionType) {
            0 -> {
                val color = o as String
                view.colorCallback?.invoke(view.item, color)
            }

            else -> onImageItemClick(o as View)
        }
    }

    fun onImageItemClick(clickedView: View) {

        when (actionType) {
            // Types 4 and 9 store a copy with the lock flag flipped before the shared callback
            // below runs, so the callback sees the new state.
            4,
            9 -> {

                val lockItem = view.item
                view.item = lockItem.copy(
                    isLocked = !lockItem.isLocked
                )

            }
        }

        view.callback?.invoke(clickedView, view.item)
    }
}
