package app.lanrivel

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * A coroutine for observing the edit events of the remove object screen
 */
private suspend fun observeErrorFlow(activity: RemoveObjectActivity){
    // The second argument 2 selects the edit-event kind of handling on the same collector type.
    activity.viewModel().editEventFlow.collect(ActivityEventCollector(activity, 2))
}
