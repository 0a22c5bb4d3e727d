package app.home.popup

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Decrements a counter every second while it is positive.
 * When the counter reaches 0, triggers onFinished.
 */
class CountdownTicker(val onFinished: Function0<Unit>, val counter: MutableLongState) {

	suspend fun countDown() {
		// A counter at or below zero on entry exits at once without calling onFinished.
		while (counter.longValue > 0) {
			val tick = 1.seconds
			// The tick is fixed at one second, so this always waits 1000 ms.
			delay(if (tick > Duration.ZERO) tick.inWholeMilliseconds.coerceAtLeast(1L) else 0L)
			counter.longValue = counter.longValue - 1
			// onFinished fires once, when the counter reaches exactly zero; the loop then ends.
			// Outside writes that skip zero avoid it.
			if (counter.longValue == 0L) {
				onFinished()
			}
		}
	}
}
