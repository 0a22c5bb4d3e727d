/*
 * Forwards each ErrorUiState to the activity: kind 0 calls onErrorStateChanged, and any other kind
 * calls onFinishState.
 */
package app.lanrevan

import app.uistate.ErrorUiState

class ErrorStateHandler(
    private val activity: BaseToolActivity,
    private val kind: Int
) : (ErrorUiState) -> Unit {
    override fun invoke(value: ErrorUiState) {
        when (kind) {
            0 -> activity.onErrorStateChanged(value)
            else -> activity.onFinishState(value)
        }
    }
}
