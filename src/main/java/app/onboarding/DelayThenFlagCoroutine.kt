package app.onboarding

import kotlin.jvm.internal.Ref

class DelayThenFlagCoroutine(private val delayMs: Long, private val flag: Ref.BooleanRef) {

    suspend fun run() {
        // Suspends for delayMs before the flag is set, so readers see true only after the delay.
        com.facebook.internal.y_2.R(delayMs)
        flag.element = true
    }
}
