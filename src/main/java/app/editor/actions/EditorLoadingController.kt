/*
 * Runs the editor's startup sequence. It waits a remotely configured delay, then loads the
 * template and the concepts concurrently in the given scope. Once both finish, it waits a second
 * configured delay and marks the layer preview ready.
 */
package app.editor.actions

import app.billing.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class EditorLoadingController(
    private val scope: CoroutineScope,
    private val activity: LayerEditorActivity,
    private val template: Template
) {
    suspend fun load() {
        val loadingDelay =
            RemoteConfigManager.getMelvoVanEditorConfig().editorInitialLoadingTime
        delay(loadingDelay)
        val templateJob = scope.launch { TemplateLoader(activity, template).load() }
        val conceptsDeferred = scope.async { ConceptLoader(activity, template).load() }
        // Waiting on both jobs keeps the preview hidden until the template and the concepts have
        // both finished loading.
        templateJob.join()
        conceptsDeferred.await()
        val hideDelay =
            RemoteConfigManager.getMelvoVanEditorConfig().editorInitialDelayHideLoading
        delay(hideDelay)
        LayerEditorActivity.showLayerPreviewReady(activity)
    }
}
