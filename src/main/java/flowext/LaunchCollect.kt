package flowext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Collects [flow] in [owner]'s lifecycle scope, handing each value to [action]; ends with the owner. */
fun <T> launchCollect(flow: Flow<T>, owner: LifecycleOwner, action: (T) -> Any?): Job =
    owner.lifecycleScope.launch {
        flow.collect { action(it) }
    }
