package app.lanrevan

import ixvelio.app.remove.screen.base.ErrorState

class ErrorStateHandler(
    private val activity: BaseToolActivity,
    private val kind: Int
) : (ErrorState) -> Unit {
    override fun invoke(value: ErrorState) {
        // Kind 0 routes to the sub-action handler; every other value goes to the main action
        // handler.
        when (kind) {
            0 -> activity.handleMessageErrorSubAction(value)
            else -> activity.handleMessageErrorAction(value)
        }
    }
}
