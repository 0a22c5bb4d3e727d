/*
 * Follows one pointer gesture from its first press until every pointer is lifted. The first down
 * is reported through onSelect, and a separate coroutine in scope starts a timer. That timer sets
 * a flag shared with this loop. Moves are reported through onChange only after the flag is set,
 * and the last tracked change goes to onComplete.
 */
package app.onboarding

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.foundation.gestures.awaitFirstDown

class SelectionLoopCoroutine(
    private val source: AwaitPointerEventScope,
    private val enabled: Boolean,
    private val config: PointerEventPass,
    private val onSelect: Function1<PointerInputChange, Unit>,
    private val scope: CoroutineScope,
    private val onChange: Function1<PointerInputChange, Unit>,
    private val onComplete: Function1<PointerInputChange, Unit>,
    private val timeoutMs: Long
) {
    /**
     * loop is an extension on AwaitPointerEventScope, so it must run inside a pointer-input block
     * that supplies that receiver.
     */
    suspend fun AwaitPointerEventScope.loop() {
        // enabled becomes awaitFirstDown's requireUnconsumed argument, and config is the event
        // pass.
        var selection = awaitFirstDown(
            enabled,
            config
        ) as PointerInputChange

        onSelect(selection)

        var lastAnnounced = selection.id

        // The flag is written by the timer coroutine and read on every event here.
        val timeoutFlag = Ref.BooleanRef()

        scope.launch {
            DelayThenFlagCoroutine(timeoutMs, timeoutFlag).run()
        }

        // Follow the tracked pointer until no pointer is pressed any more
        while (true) {
            val state = awaitPointerEvent(config)
            val selections = (state as PointerEvent).changes

            // finish once every pointer is released
            val active = selections.firstOrNull { it.pressed }
            if (active == null) {
                break
            }

            // Keeps following the same pointer id and falls back to the first change if that id is
            // missing. The list is not empty here because a pressed change was found above.
            val next = selections.firstOrNull {
                it.id == lastAnnounced
            } ?: selections.first()

            selection = next
            lastAnnounced = selection.id

            // Moves before timeoutMs elapses are tracked but not reported.
            if (timeoutFlag.element) {
                onChange(selection)
            }
        }

        onComplete(selection)
    }
}
