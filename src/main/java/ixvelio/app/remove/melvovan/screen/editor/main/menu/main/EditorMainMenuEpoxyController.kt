/*
 * Builds the main menu's layer list. Layers are kept in `items`, and the background is kept apart
 * in `backgroundItem`. Assigning either property, or `callbacks`, schedules a model build 10 ms
 * later. For this reason every mutator builds a new list and reassigns it instead of editing it in
 * place. `buildModels` emits text and image rows in list order and always adds the background row
 * last. Lock and eye clicks produce a changed copy, pass it to `callbacks`, then write it back
 * through `refreshLayer`, which triggers a rebuild.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.O
import kotlin.math.min
import kotlin.properties.Delegates
import editor.menu.LayerItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem

class EditorMainMenuEpoxyController : EpoxyController() {

    /**
     * The observer fires only on reassignment, so editing a copied list and assigning it is what
     * triggers the rebuild.
     */
    var items: List<LayerItem> by Delegates.observable(listOf()) { _, _, _ ->
        requestDelayedModelBuild(10)
    }

    /**
     * Starts with an empty title and layerId -1 until a background layer is passed to
     * `refreshLayer`.
     */
    var backgroundItem by Delegates.observable(
        EditorMenuBackgroundItem(
            title = "",
            layerId = -1,
        )
    ) { _, _, _ ->
        requestDelayedModelBuild(10)
    }

    var callbacks: ((View, LayerItem) -> Unit)? by Delegates.observable(null) { _, _, _ ->
        requestDelayedModelBuild(10)
    }

    /**
     * Drops every entry with the same layerId; even with no match, the reassignment still
     * schedules a rebuild.
     */
    fun removeLayer(item: LayerItem) {
        items = items.filter {
            it.layerId != item.layerId
        }
    }

    /**
     * Background items replace `backgroundItem`; all other layers are matched by layerId in
     * `items`.
     */
    fun refreshLayer(layer: LayerItem) {
        if (layer !is EditorMenuBackgroundItem) {
            val index = items.indexOfFirst {
                it.layerId == layer.layerId
            }
            // indexOfFirst returns -1 when no entry has this layerId; such a layer is not refreshed.
            if (index == -1) return
            val mutableList = items.toMutableList()
            mutableList[index] = layer
            items = mutableList
        } else {
            backgroundItem = layer as EditorMenuBackgroundItem
        }
    }

    fun addLayer(item: LayerItem, position: Int = 0) {
        // Positions from 0 to size are accepted; any other value inserts at the front. With 3
        // items, position 3 appends, and position 5 goes to index 0.
        val index = if (position < 0 || position >= items.size + 1) {
            0
        } else {
            position
        }
        items = items.toMutableList().apply {
            add(index, item)
        }
    }

    /**
     * `remove` matches by equality, not layerId; if no entry is equal, nothing is removed but the
     * layer is still inserted at index 0.
     */
    fun bringToFront(layer: LayerItem) {
        items = items.toMutableList().apply {
            remove(layer)
            add(0, layer)
        }
    }

    /**
     * The end of `items` is the row just above the background row, since the background is always
     * built last.
     */
    fun bringToBack(layer: LayerItem) {
        items = items.toMutableList().apply {
            remove(layer)
            add(layer)
        }
    }

    /**
     * `items.size` is measured before removal, so it is one more than the shortened list. With 4
     * items and to = 5, the layer goes to index 3, the end of the 3-item list.
     */
    fun onModelMoved(from: Int, to: Int, layer: LayerItem?) {
        if (layer != null && from != to) {
            val itemsMuatble = items.toMutableList()
            itemsMuatble.remove(layer)
            println("from: $from - to: $to")
            // Keep the target position within the list bounds
            itemsMuatble.add(min(to, items.size - 1), layer)
            items = itemsMuatble
        }
    }

    /**
     * A missing layer also yields 0, which cannot be told apart from a match at the first
     * position.
     */
    fun indexOf(layer: LayerItem): Int {
        items.forEachIndexed { index, item ->
            if (item.layerId == layer.layerId) {
                return index
            }
        }
        return 0
    }

    /**
     * Layers that are neither image nor text items produce no row.
     */
    override fun buildModels() {
        items.forEachIndexed { index, layer ->
            when (layer) {
                is EditorMenuImageItem -> {
                    buildImageLayerModel(
                        item = layer,
                    )
                }
                is EditorMenuTextItem -> buildTextLayerModel(item = layer)
            }
        }
        buildBackgroundModel()
    }

    private fun buildBackgroundModel() {
        val item = backgroundItem
        add(
            BackgroundItemViewModel_()
                .id(item.toString())
                .locked(item.isLocked)
                .eyeShow(item.isShow)
                .item(item)
                .clickListener { _, _, view, _ ->
                    onViewClicked(view, item)
                }
        )
    }

    private fun buildImageLayerModel(
        item: EditorMenuImageItem,
    ) {

        add(
            ImageItemViewModel_()
                .id(item.toString())
                .locked(item.isLocked)
                .eyeShow(item.isShow)
                .item(item)
                .clickListener { _, _, view, _ ->
                    onViewClicked(view, item)
                }
        )
    }

    private fun buildTextLayerModel(item: EditorMenuTextItem) {
        add(
            EditorMainMenuItemTextModel_()
                .id(item.toString())
                .locked(item.isLocked)
                .eyeShow(item.isShow)
                .item(item)
                .clickListener { _, _, view, _ ->
                    onViewClicked(view, item)
                }
        )
    }

    /**
     * Only the lock and eye icons change the layer; other views pass the layer through unchanged.
     */
    private fun onViewClicked(view: View, layer: LayerItem) {
        val newLayerItem = when (view.id) {
            R.id.ic_lock -> {
                layer.O(isLocked = !layer.isLocked)
            }
            R.id.ic_eye -> {
                layer.O(isShow = !layer.isShow)
            }
            else -> layer
        }
        // Listeners receive the updated copy before the list itself is refreshed.
        callbacks?.invoke(view, newLayerItem)
        // Compared with `equals`, so the list is rewritten only when the copy differs.
        if (layer != newLayerItem) {
            refreshLayer(newLayerItem)
        }
    }
}
