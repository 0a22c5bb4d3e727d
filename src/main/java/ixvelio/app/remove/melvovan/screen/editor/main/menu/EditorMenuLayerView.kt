/*
 * Shows the editor's layer list. It inflates its binding into itself and attaches an
 * EditorMainMenuEpoxyController, built on first use, to the rcvLayer list. Layer inserts go to
 * that controller, and the list then scrolls to the new row. The done button, drag reordering and
 * left/right swipes are wired only when their setters are called.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.EditorMenuLayerBinding
import com.facebook.appevents.h_2
import editor.menu.LayerItem
import extensions.scope
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController

class EditorMenuLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    val binding =
        EditorMenuLayerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * This is declared before the init block so the lazy holder exists when init reads
     * layerItemController, and the controller is built on that first read.
     */
    private val layerItemControllerLazy = lazy { EditorMainMenuEpoxyController() }

    init {
        binding.rcvLayer.setController(layerItemController)
    }

    val layerItemController: EditorMainMenuEpoxyController
        get() = layerItemControllerLazy.value

    fun addLayerAt(layer: LayerItem, atIndex: Int?) {
        var index = atIndex ?: 0

        // A null, negative or past-the-end index falls back to 0: with 3 items, index 3 appends,
        // but index 5 inserts at the front.
        if (index < 0 || index > layerItemController.items.size) {
            index = 0
        }

        layerItemController.addLayer(
            layer,
            index
        )
        scope.launch {
            binding.rcvLayer.scrollToPosition(index)
        }
    }

    fun setDoneClickListener(listener: View.OnClickListener) {
        h_2.setDebouncedClickListener(binding.btnDone) { listener.onClick(it) }
    }

    fun setDraggingListener(callback: () -> Unit) {
        binding.rcvLayer.enableDrag(layerItemController) { callback() }
    }

    fun setSwipeLeftListener(callback: EditorLayerItemSwipeListener) {
        binding.rcvLayer.enableSwipeLeftRight { callback(it) }
    }

}
