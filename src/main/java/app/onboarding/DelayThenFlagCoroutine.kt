/*
 * Suspends for delayMs, then sets the shared flag to signal that the delay has passed.
 */
package app.onboarding

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

class DelayThenFlagCoroutine(private val delayMs: Long, private val flag: Ref.BooleanRef) {

    suspend fun run() {
        delay(delayMs)
        flag.element = true
    }
}
