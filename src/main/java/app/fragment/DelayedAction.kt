package app.fragment

import com.facebook.internal.y_2

class DelayedAction(val delayMillis: Long, val action: Function0<Unit>) {
	/**
	 * The action runs only if the delay completes; cancellation during the wait skips it.
	 */
	suspend fun invokeAfterDelay() {
		y_2.R(delayMillis)
		action.invoke()
	}
}
