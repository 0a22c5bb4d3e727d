package flowext

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects [flow] in [owner]'s lifecycle scope, handing each value to [action]; ends with the owner. */
fun <T> launchCollect(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Any?): Job =
    flow.launchCollectIn(owner) { action(it) }
