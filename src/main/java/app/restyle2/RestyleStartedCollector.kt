/*
 * Runs RestyleActivityLaunchContinuation each time the activity reaches STARTED and cancels it
 * when the activity drops below STARTED. The call suspends until the lifecycle is destroyed.
 */
package app.restyle2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal suspend fun collectRestyleStarted(activity: RestyleActivity) {
    val repeatOnLifecycle: Lifecycle.State = Lifecycle.State.STARTED
    val block: RestyleActivityLaunchContinuation = RestyleActivityLaunchContinuation(activity, null)
    activity.repeatOnLifecycle(repeatOnLifecycle, block as suspend CoroutineScope.() -> Unit)
}
