package app.editor.actions

import app.lanrevan.SavedImageResultHandler
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity

/** The layer editor's saved-image dialog: a tool row's pick takes the saved image to that tool (the base's route). */
class LayerEditorCallback(val activity: LayerEditorActivity, val caseIndex: Int) : (SaveImageResult?, String) -> Unit {
    override fun invoke(result: SaveImageResult?, tool: String) = SavedImageResultHandler(activity)(result, tool)
}
