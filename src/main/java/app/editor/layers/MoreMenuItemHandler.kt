/*
 * Handles a click on a layer menu entry: passes the clicked entry view and the layer id to the
 * preview's more callback, then dismisses the popup even when no callback is set.
 */
package app.editor.layers

import android.view.View
import android.widget.PopupWindow
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

internal class MoreMenuItemHandler(
    private val preview: EditorPreviewView,
    private val layer: View,
    private val popup: PopupWindow,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) = handleMenuClick(view)

    private fun handleMenuClick(view: View) {
        preview.moreCallback?.invoke(view, layer.id)
        popup.dismiss()
    }
}
