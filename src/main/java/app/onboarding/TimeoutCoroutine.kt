/*
 * Installs a gesture handler that runs one SelectionLoopCoroutine per gesture. Each callback is
 * passed to a different stage of that loop: onStart on the first down, onFinish on each move after
 * timeoutMs, and onError when all pointers are up.
 */
package app.onboarding

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.foundation.gestures.awaitEachGesture

class TimeoutCoroutine(
    private val timeoutMs: Long,
    private val config: PointerEventPass,
    private val dispatcher: PointerInputScope,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val onStart: Function1<PointerInputChange, Unit>,
    private val onFinish: Function1<PointerInputChange, Unit>,
    private val onError: Function1<PointerInputChange, Unit>
) {
    suspend fun run() {
        // Each source handed over by awaitEachGesture gets its own selection loop.
        dispatcher.awaitEachGesture {

            // Inside with, the loop object is the dispatch receiver and the awaitEachGesture scope
            // is the extension receiver that loop() needs.
            with(SelectionLoopCoroutine(
                source = this,
                enabled = enabled,
                config = config,
                onSelect = onStart,
                scope = scope,
                onChange = onFinish,
                onComplete = onError,
                timeoutMs = timeoutMs
            )) { loop() }
        }
    }
}
