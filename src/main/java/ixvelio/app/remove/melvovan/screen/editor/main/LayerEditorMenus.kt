package ixvelio.app.remove.melvovan.screen.editor.main

import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.editor.actions.SetBackgroundImageCoroutine
import app.insertlayer.ReplaceBackgroundBottomSheetFragment
import editor.menu.LayerItem
import ixvelio.app.remove.R
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundItem
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import java.io.File
import kotlinx.coroutines.launch

/*
 * The layer editor's background menu and layer list, as the lost activity wired them
 * (LayerEditorHandler kinds 4, 5 and 8, LayerEditorResultListener's background kind,
 * SetBackgroundImageCoroutine): the main menu's layer button shows the layer list, top layer
 * first and the background last; a row's tap shows that layer's menu, its lock and eye toggle the
 * layer (undoable), a dragged row moves the layer, a swiped one deletes it. The background's menu
 * recolours the background from its palette or picker, locks it, and replaces it (as the main
 * menu's replace button does) from the replace-background sheet: a collection shape (a pro one
 * behind the paywall), the user's own photo or a stock photo becomes the background, covering
 * the canvas. Each background change is undoable.
 */

private val LayerEditorActivity.menuBackground: EditorMenuBackgroundView
    get() = findViewById(R.id.menu_background)!!

private val LayerEditorActivity.menuLayer: EditorMenuLayerView
    get() = findViewById(R.id.menu_layer)!!

/** Adds the background menu and the layer list beside the main menu, and wires them (onCreate). */
fun LayerEditorActivity.setUpLayerMenus2() {
    val menuMain = findViewById<EditorMenuMainView>(R.id.menu_main)!!
    val menus = menuMain.parent as ViewGroup
    val background = EditorMenuBackgroundView(this, null).apply { id = R.id.menu_background; visibility = View.GONE }
    val layerList = EditorMenuLayerView(this, null).apply { id = R.id.menu_layer; visibility = View.GONE }
    menus.addView(background, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    menus.addView(layerList, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    menuMain.replaceBackgroundCallback = { openReplaceBackground() }
    menuMain.layerCallback = { showLayerList() }

    background.setDoneClickListener { selectLayer(null) }
    background.replaceColorCallback = { replaceBackground(it) }
    background.callback = { view, item ->
        when (view.id) {
            R.id.btn_replace -> openReplaceBackground()
            // The handler has already toggled the lock on the item it gives.
            R.id.option_lock, R.id.ll_lock_btn_unlock -> replaceBackground(item)
            // A deleted background leaves the canvas white.
            R.id.option_delete -> replaceBackground(item.copy(color = "#FFFFFF", uri = null))
        }
    }

    layerList.setDoneClickListener { selectLayer(null) }
    layerList.layerItemController.callbacks = { view, item -> onLayerListClick(view, item) }
    layerList.setDraggingListener { reorderLayers() }
    layerList.setSwipeLeftListener { layerId -> findLayer(layerId)?.let { removeLayer(it, true) } }
}

/** After selectLayer: the background's menu shows for the background, and the layer list hides. */
fun LayerEditorActivity.showBackgroundMenu(item: LayerItem?) {
    menuLayer.visibility = View.GONE
    if (item is EditorMenuBackgroundItem) {
        menuBackground.setItem(item)
        findViewById<View>(R.id.menu_main)!!.visibility = View.GONE
    }
    menuBackground.visibility = if (item is EditorMenuBackgroundItem) View.VISIBLE else View.GONE
}

/** The layer list over the main menu, top layer first, the background last. */
fun LayerEditorActivity.showLayerList() {
    val controller = menuLayer.layerItemController
    controller.items = getLayerItems().reversed()
    backgroundItem?.let { controller.backgroundItem = it }
    findViewById<View>(R.id.menu_main)!!.visibility = View.GONE
    menuLayer.visibility = View.VISIBLE
}

/** A layer row's tap: its lock or eye changes the layer (the list has toggled it), else its menu shows. */
private fun LayerEditorActivity.onLayerListClick(view: View, item: LayerItem) {
    when (view.id) {
        R.id.ic_lock, R.id.ic_eye -> if (item is EditorMenuBackgroundItem) replaceBackground(item)
            else findLayer(item.layerId)?.let { updateLayer(it, item, true) }
        R.id.ic_replace -> openReplaceBackground()
        else -> selectLayer(if (item is EditorMenuBackgroundItem) backgroundItem else findLayer(item.layerId))
    }
}

/** The layers put in the list's order (top first) after a row was dragged. */
private fun LayerEditorActivity.reorderLayers() {
    val order = menuLayer.layerItemController.items.reversed()
    order.forEachIndexed { at, item ->
        val current = getLayerItems()
        if (current.indexOfFirst { it.layerId == item.layerId } != at) {
            val layer = findLayer(item.layerId) ?: return@forEachIndexed
            removeLayer(layer, false)
            insertLayer(layer, at, false)
        }
    }
}

/** Opens the replace-background sheet (collection, gallery and stock pages). */
fun LayerEditorActivity.openReplaceBackground() {
    ReplaceBackgroundBottomSheetFragment().show(supportFragmentManager, ReplaceBackgroundBottomSheetFragment.REQUEST_KEY)
}

/** The image at [uri] as the background, through SetBackgroundImageCoroutine (copied into the template cache). */
fun LayerEditorActivity.setBackgroundImage(uri: Uri) {
    lifecycleScope.launch { SetBackgroundImageCoroutine(this@setBackgroundImage, uri)() }
}

/** A background image placed to cover the canvas, centred (SetBackgroundImageCoroutine's crop); other layers as they are. */
fun LayerEditorActivity.coverCanvas(item: LayerItem): LayerItem {
    if (item !is EditorMenuBackgroundItem) return item
    val size = item.uri?.let { imageSize(it) } ?: return item
    val width = maxOf(aspectRatio.width, aspectRatio.height * size.first / size.second)
    return item.copy(transformInfo = LayerTransformInfo(imageWidth = width, aspectWidth = aspectRatio.width, imageHeight = width * size.second / size.first))
}

/** Replaces the background by [item] (undoable); a colour fills the whole canvas. */
fun LayerEditorActivity.replaceBackground(item: EditorMenuBackgroundItem) {
    val current = backgroundItem ?: return
    val new = if (item.uri == null) item.copy(transformInfo = LayerTransformInfo(imageWidth = aspectRatio.width, aspectWidth = aspectRatio.width, imageHeight = aspectRatio.height))
    else item
    updateLayer(current, new, true)
    refreshBackgroundMenu(new)
}

/** The background's menu, while it shows, shows [item]. */
fun LayerEditorActivity.refreshBackgroundMenu(item: EditorMenuBackgroundItem) {
    if (menuBackground.visibility == View.VISIBLE) menuBackground.setItem(item)
}

/** The width and height of the image at [uri]; null when it does not load. */
private fun LayerEditorActivity.imageSize(uri: Uri): Pair<Int, Int>? = runCatching {
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    val input = if (uri.scheme == null) File(uri.toString()).inputStream() else contentResolver.openInputStream(uri)
    input?.use { BitmapFactory.decodeStream(it, null, options) }
    if (options.outWidth > 0 && options.outHeight > 0) options.outWidth to options.outHeight else null
}.getOrNull()
