package extensions

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow

/** Collects this flow while [owner] is at least started (observeK under the editor's name). */
fun <T> Flow<T>.observeWhenStarted(owner: LifecycleOwner, action: (T) -> Unit): Job = observeK(owner, action)
