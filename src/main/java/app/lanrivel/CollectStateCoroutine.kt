/*
 * Hands each event from the view model's events flow, in order, to the activity's handleEvent.
 */
package app.lanrivel

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

internal suspend fun RemoveObjectActivity.collectState() {
    viewModel().events.collect { event ->
        handleEvent(event)
    }
}
