/*
 * Feeds the activity the model count taken from the face-list state. Repeated counts are skipped,
 * and a handler still running is cancelled when a new count arrives.
 */
package app.enhance2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity

suspend fun EnhanceImageActivity.collectEnhanceOptions() {
    viewModel().faceListFlow
        .map { it.numOfModels }
        .distinctUntilChanged()
        .collectLatest { handleOptions(it) }
}
