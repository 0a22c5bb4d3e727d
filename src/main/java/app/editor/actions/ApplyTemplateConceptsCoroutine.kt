/*
 * Loads the template's concepts on the IO dispatcher; loadEditorItemsCoroutine waits the
 * configured loading time, collects the items and marks the preview ready on main.
 */
package app.editor.actions

import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.applyTemplateConceptsCoroutine(
    template: Template,
    editorActivity: LayerEditorActivity
) {
    withContext(Dispatchers.IO) {
        loadEditorItemsCoroutine(template.concepts, editorActivity)
    }
}
