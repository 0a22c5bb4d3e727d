/*
 * Collects the view model's UI state and hands each value to m3_2 built with the activity and 6.
 * Collecting a state flow never ends by itself, so this stops only when the launching coroutine is
 * cancelled.
 */
package app.restyle2

import androidx.compose.ui.platform.m3_2
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import ixvelio.app.remove.screen.restyle.RestyleActivity

internal suspend fun collectRestyleState(activity: RestyleActivity) {
    activity.viewModel().uiStateFlow.collect(m3_2(activity, 6))
}

/** The collection as a coroutine block, for RestyleActivityLaunchContinuation to launch. */
class RestyleStateCollector(private val activity: RestyleActivity, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the work runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectRestyleState(activity)
}
