package app.lanrivel

import app.settings.EditorSettings

/**
 * A coroutine for marking the super erase tooltip as shown
 */
suspend fun warmUpApp() {
    // This only persists the tooltip-shown flag, despite the function name.
    EditorSettings.setTooltipShown(true)
}
