package app.onboarding

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectionLoopCoroutine(
    private val source: r1.h0_2,
    private val enabled: Boolean,
    private val config: r1.l_2,
    private val onSelect: Function1<r1.u_2, Unit>,
    private val scope: CoroutineScope,
    private val onChange: Function1<r1.u_2, Unit>,
    private val onComplete: Function1<r1.u_2, Unit>,
    private val timeoutMs: Long
) {
    suspend fun run() {
        var selection = v.n3_2.b(
            source,
            enabled,
            config
        ) as r1.u_2

        // onSelect fires once with the initial selection before any tracking.
        onSelect(selection)

        var lastAnnounced = selection.a

        val timeoutFlag = Ref.BooleanRef()

        // The timer runs in its own coroutine so the loop below keeps polling while waiting.
        scope.launch {
            DelayThenFlagCoroutine(timeoutMs, timeoutFlag).run()
        }

        // Follow the tracked pointer until no pointer is pressed any more
        while (true) {
            val state = source.a(config)
            val selections = (state as r1.k_2).a

            // finish once every pointer is released
            val active = selections.firstOrNull { it.d }
            if (active == null) {
                break
            }

            // Prefers the entry matching the last announced one; otherwise falls back to the first
            // entry, which exists because an active one was found.
            val next = selections.firstOrNull {
                r1.t_2.a(it.a, lastAnnounced)
            } ?: selections.first()

            selection = next
            lastAnnounced = selection.a

            // onChange is suppressed until timeoutMs has passed; updates before then are tracked
            // silently.
            if (timeoutFlag.element) {
                onChange(selection)
            }
        }

        // Runs once with the last selection seen, after the loop exits.
        onComplete(selection)
    }
}
