package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic

import appcontext.AppContextHolder
import files.FileUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ixvelio.app.remove.network.model.CustomResult

/**
 * Loads the graphic templates into [GraphicViewModel.graphics]; a failed load goes to the error handler.
 */
internal suspend fun GraphicViewModel.loadGraphics() {
    // The file path is built from the app files directory plus a fixed relative path to the
    // graphics JSON.
    val result = com.bumptech.glide.d_2.l1 {
        apiCall.load(FileUtils.filesPath(AppContextHolder.appContext()) + "magiccut/templates/jsons/graphics.json")
    }
    if (result is CustomResult.Success) {
        uiState.update { result.data }
    } else if (result is CustomResult.Error) {
        handleResultError(result)
    }
}

/** The load as a coroutine block, for GraphicViewModel's constructor to launch. */
class GraphicLoadResultCoroutine(private val viewModel: GraphicViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadGraphics()
}
