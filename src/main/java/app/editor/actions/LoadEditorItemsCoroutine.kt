package app.editor.actions

import app.billing.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Concept
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import editor.menu.LayerItem

/**
 * Waits the configured initial loading time, collects the items for the given
 * concepts and marks the layer preview as ready on the main thread.
 */
internal suspend fun CoroutineScope.loadEditorItemsCoroutine(
    layers: List<Concept>,
    editorActivity: LayerEditorActivity
) {
    // Uses the same remote-config delay as loadTemplateCoroutine, so template concepts wait for it
    // twice.
    delay(RemoteConfigManager.getMelvoVanEditorConfig().editorInitialLoadingTime)

    val items = ArrayList<LayerItem>()
    // Joined immediately, so the preview is marked ready only after collection finishes.
    launch {
        editorActivity.collectItems(layers, items)
    }.join()

    withContext(Dispatchers.Main) {
        editorActivity.showLayerPreviewReady()
    }
}
