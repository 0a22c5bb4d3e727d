/*
 * Suspends for delayMillis without blocking a thread, then runs action once.
 */
package app.fragment

import kotlinx.coroutines.delay

class DelayedAction(val delayMillis: Long, val action: Function0<Unit>) {
	suspend fun invokeAfterDelay() {
		delay(delayMillis)
		action.invoke()
	}
}
