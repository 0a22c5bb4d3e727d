package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyTouchHelper
import editor.menu.LayerItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.EditorMainMenuItemTextModel
import ixvelio.app.remove.melvovan.screen.editor.main.menu.main.ImageItemViewModel

// The layer list's touch gestures (EditorMenuLayerView): a layer row dragged up or down moves the
// layer in the list's order, a row swiped left or right gives its layer id. The background row
// stays last and neither moves nor swipes.

/** Gets the layer id of a layer row swiped away. */
typealias EditorLayerItemSwipeListener = (Int) -> Unit

private fun layerOf(model: EpoxyModel<*>): LayerItem? = when (model) {
    is ImageItemViewModel -> model.item
    is EditorMainMenuItemTextModel -> model.item
    else -> null
}

/** A row dragged to another place moves its layer there in [controller]; [onMoved] follows. */
fun EpoxyRecyclerView.enableDrag(controller: EditorMainMenuEpoxyController, onMoved: () -> Unit) {
    EpoxyTouchHelper.initDragging(controller).withRecyclerView(this).forVerticalList()
        .withTarget(EpoxyModel::class.java)
        .andCallbacks(object : EpoxyTouchHelper.DragCallbacks<EpoxyModel<*>>() {
            override fun isDragEnabledForModel(model: EpoxyModel<*>): Boolean = layerOf(model) != null

            override fun onModelMoved(fromPosition: Int, toPosition: Int, modelBeingMoved: EpoxyModel<*>, itemView: View) {
                controller.onModelMoved(fromPosition, toPosition, layerOf(modelBeingMoved))
                onMoved()
            }
        })
}

/** A layer row swiped left or right gives its layer id to [onSwiped]. */
fun EpoxyRecyclerView.enableSwipeLeftRight(onSwiped: (Int) -> Unit) {
    EpoxyTouchHelper.initSwiping(this).leftAndRight()
        .withTarget(EpoxyModel::class.java)
        .andCallbacks(object : EpoxyTouchHelper.SwipeCallbacks<EpoxyModel<*>>() {
            override fun isSwipeEnabledForModel(model: EpoxyModel<*>): Boolean = layerOf(model) != null

            override fun onSwipeCompleted(model: EpoxyModel<*>, itemView: View, position: Int, direction: Int) {
                layerOf(model)?.let { onSwiped(it.layerId) }
            }
        })
}
