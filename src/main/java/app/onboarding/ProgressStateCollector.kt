/*
 * Runs the pointer-input work for the image box. It wraps the shared offset and flag states in a
 * HomeStateUpdater, builds a ProgressUpdate that reports through onLoaded using the loaded width,
 * and builds a StateCleanup, then hands all three to TimeoutCoroutine.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import app.compose.HomeStateUpdater
import kotlinx.coroutines.coroutineScope

internal suspend fun PointerInputScope.ProgressStateCollector(
    state: MutableState<Offset>,
    isImageMissing: MutableState<Boolean>,
    onLoaded: (Float) -> Unit,
    loadedWidth: Float,
) {
    // The offset state is cast to MutableState<Any?> so it can be passed in that form; the cast is
    // unchecked at runtime.
    @Suppress("UNCHECKED_CAST") val stateProvider = HomeStateUpdater(state as MutableState<Any?>, isImageMissing, 3)
    val onLoadedCallback = ProgressUpdate(onLoaded, isImageMissing, state, loadedWidth)
    val onProgressCallback = StateCleanup(isImageMissing, 7)
    // coroutineScope suspends until TimeoutCoroutine and any children started in this scope
    // finish; the scope itself is also passed as an argument.
    coroutineScope {
        TimeoutCoroutine(0L, PointerEventPass.Main, this@ProgressStateCollector, true, this, stateProvider, onLoadedCallback, onProgressCallback).run()
    }
}
