package ns

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import melvovan.MelvoVanViewModel
import kotlin.coroutines.Continuation

/**
 * Takes the mask the cut-out editor's brush produced (RemoveBackgroundEditorView.requestDrawing)
 * as the editing mask of [viewModel]. The continuation argument of the decompiled call is unused.
 */
class ApplyBitmapTask(
    private val viewModel: MelvoVanViewModel,
    private val bitmap: Bitmap,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyMask(bitmap)
    }
}
