/*
 * Runs observeAll for the activity each time its lifecycle reaches CREATED, and cancels that work
 * when it drops below CREATED.
 */
package app.lanrivel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ixvelio.app.remove.screen.editor.RemoveObjectActivity

/**
 * A coroutine for observing the [androidx.lifecycle.Lifecycle.State.CREATED] state
 */
private suspend fun repeatOnCreated(activity: RemoveObjectActivity){
    activity.repeatOnLifecycle(Lifecycle.State.CREATED) { observeAll(activity) }
}
