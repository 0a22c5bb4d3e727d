package app.editor.actions

import app.billing.RemoteConfigManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * Loads the template background concurrently with its concepts; the concepts
 * start only after the configured initial loading time. Both are awaited
 * before the activity is notified.
 */
internal suspend fun CoroutineScope.loadTemplateCoroutine(
    template: Template,
    editorActivity: LayerEditorActivity
) {
    val loadBackgroundJob = async {
        initTemplateBackgroundCoroutine(template, editorActivity)
    }
    // With no concepts, neither the delay nor concept loading happens; only the background is
    // awaited.
    if (template.concepts.isNotEmpty()) {
        delay(RemoteConfigManager.getMelvoVanEditorConfig().editorInitialLoadingTime)
        async {
            applyTemplateConceptsCoroutine(template, editorActivity)
        }.await()
    }

    // The background started first and may already be done; awaiting it here makes
    // onTemplateLoaded follow both tasks.
    loadBackgroundJob.await()
    editorActivity.onTemplateLoaded()
}
