package app.lanrivel

import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * A coroutine for observing the current image of the remove object screen
 */
private suspend fun observeResultFlow(activity: RemoveObjectActivity) {
    // The second argument picks which kind of event the collector handles: 1 for saved images.
    activity.viewModel().savedImage.collect(ActivityEventCollector(activity, 1))
}
