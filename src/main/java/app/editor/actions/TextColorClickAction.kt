/*
 * Handles a text color pick. It logs the color code to Firebase Analytics, then passes the text
 * layer, with the parsed color and its current transform, to updateLayerDefaults.
 */
package app.editor.actions

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.core.os.bundleOf
import android.graphics.Color
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class TextColorClickAction(
    private val activity: LayerEditorActivity
) : (EditorMenuTextItem, String) -> Unit {

    override fun invoke(item: EditorMenuTextItem, colorCode: String) {

        val params = bundleOf("color_code" to colorCode)
        Firebase.analytics.logEvent(
            "SNAP_BG_LAYER_EDITOR_CLICK_COLOR",
            params
        )

        // A layer with no transform info ends the call here, after the analytics event has already
        // been logged.
        val layerInfo = activity.getLayerTransformInfo(
            item.layerId
        ) ?: return

        val textItem = item.textItem

        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // an unknown string, so a bad code fails before any update.
        activity.updateLayerDefaults(
            currentLayer = item,
            newLayer = item.copy(
                textItem = textItem.copy(
                    textColor = Color.parseColor(colorCode)
                ),
                transformInfo = layerInfo
            )
        )
    }
}
