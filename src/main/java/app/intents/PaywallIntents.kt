package app.intents

import android.content.Context
import android.content.Intent
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/**
 * The layer editor's intent under the name the cut-out home uses (app.melvovan.home.OpenEditorCoroutine):
 * the editor on [template] (LayerEditorActivity.newIntent).
 */
object PaywallIntents {
    @JvmStatic
    fun createIntent(context: Context, template: Template, premium: Boolean, editorOption: Boolean): Intent =
        LayerEditorActivity.newIntent(context, template, premium, editorOption)
}
