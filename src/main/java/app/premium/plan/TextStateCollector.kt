package app.premium.plan

import gesture.isPreciseInput
import pointer.EventAwaitScope
import pointer.EventPass

class TextStateCollector(
    private val onNewValue: (Boolean) -> Unit,
) {

    // Reports, for every event seen in the initial pass, whether the input is not precise.
    suspend fun collect(collected: EventAwaitScope) {
        // Loops until the surrounding scope cancels it, so the caller must own that cancellation.
        while (true) {
            val event = collected.awaitEvent(EventPass.Initial)
            // True means the event is not precise input.
            onNewValue(!isPreciseInput(event))
        }
    }
}
