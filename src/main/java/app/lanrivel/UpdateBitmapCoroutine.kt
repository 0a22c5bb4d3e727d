/*
 * Calls c_2.A0 with the context and imageId on the IO dispatcher and replaces savedImageState with
 * its result.
 */
package app.lanrivel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun EditorViewModel.trackProgress(imageId: String) {
    val bitmap = withContext(Dispatchers.IO) {
        com.bumptech.glide.c_2.A0(context, imageId)
    }
    savedImageState.update { bitmap }
}
