/*
 * Applies each new cached image path; repeated equal paths are dropped, and a newer path cancels
 * an unfinished apply.
 */
package app.removebg.editor

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal suspend fun EditorViewModel.observeCache() {
    cacheState
        .map { it.imagePath }
        .distinctUntilChanged()
        .collectLatest {
            applyCacheState(it)
        }
}
