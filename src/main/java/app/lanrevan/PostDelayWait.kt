package app.lanrevan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun postDelayWait(viewModel: BaseToolActivity) {
    // Suspends the caller for 200 ms; viewModel is unused.
    delay(200L)
}

/** The coroutine body BaseToolActivity.onCreate launches (Java passes the completion too). */
class PostDelayWait(
    private val activity: BaseToolActivity,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = postDelayWait(activity)
}
