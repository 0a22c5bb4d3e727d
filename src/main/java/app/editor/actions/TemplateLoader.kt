/*
 * Applies the template's background to the layer editor by running
 * ApplyTemplateBackgroundCoroutine on the IO dispatcher and suspends until it completes.
 */
package app.editor.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class TemplateLoader(
    private val activity: LayerEditorActivity,
    private val template: Template
) {
    suspend fun load() {
        withContext(Dispatchers.IO, ApplyTemplateBackgroundCoroutine(template, activity))
    }
}
