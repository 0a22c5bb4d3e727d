package app.onboarding

import kotlinx.coroutines.CoroutineScope

class TimeoutCoroutine(
    private val timeoutMs: Long,
    private val config: r1.l_2,
    private val dispatcher: r1.z_2,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val onStart: Function1<r1.u_2, Unit>,
    private val onFinish: Function1<r1.u_2, Unit>,
    private val onError: Function1<r1.u_2, Unit>
) {
    suspend fun run() {
        // Each source handed over by c_2.E gets its own selection loop.
        com.bumptech.glide.c_2.E(dispatcher) { source ->

            SelectionLoopCoroutine(
                source = source,
                enabled = enabled,
                config = config,
                onSelect = onStart,
                scope = scope,
                onChange = onFinish,
                onComplete = onError,
                timeoutMs = timeoutMs
            ).run()
        }
    }
}
