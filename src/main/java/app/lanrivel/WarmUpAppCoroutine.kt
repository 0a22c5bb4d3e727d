package app.lanrivel

import app.util.setTooltipShown

/**
 * A coroutine for marking the super erase tooltip as shown
 */
suspend fun warmUpApp() {
    // This only persists the tooltip-shown flag, despite the function name.
    setTooltipShown(true)
}
