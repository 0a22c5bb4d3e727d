/*
 * Loads the template's concepts into the layer editor by running LoadEditorItemsCoroutine on the
 * IO dispatcher and suspends the caller until it finishes.
 */
package app.editor.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

class ConceptLoader(
    private val activity: LayerEditorActivity,
    private val template: Template
) {
    suspend fun load() {
        withContext(Dispatchers.IO, LoadEditorItemsCoroutine(template.concepts, activity))
    }
}
