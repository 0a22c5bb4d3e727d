package ixvelio.app.remove.screen.removebg.editbackground

import kotlinx.coroutines.delay

/** The error code of the popup a failed save shows: the generic API error (1400). */
internal const val BackgroundShowErrorPopup = 1400

/**
 * Waits [duration] ms, so the progress popup is gone first, then sends the error of code
 * [effect] to the fragment's error collector (PremiumViewModel.eventFlow), which shows it.
 */
internal suspend fun EditBackgroundViewModel.delayBeforeRetry(duration: Long, effect: Int) {
    delay(duration)
    sendErrorCode(effect, null)
}
