/*
 * Applies the template background on the IO dispatcher, so uri resolution runs off the main thread
 * while applyTemplateBackgroundCoroutine itself switches to main to apply the item.
 */
package app.editor.actions

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.initTemplateBackgroundCoroutine(
    template: Template,
    editorActivity: LayerEditorActivity
) {
    withContext(Dispatchers.IO) {
        applyTemplateBackgroundCoroutine(template, editorActivity)
    }
}
