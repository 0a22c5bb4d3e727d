package app.lanrevan

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Chạy HomeOwnerLaunchCoroutine mỗi khi vòng đời ở trạng thái STARTED.
 */
class CollectWhenStartedTask(
    private val viewModel: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled Java callers pass the coroutine's completion too; it is not kept. */
    constructor(viewModel: BaseToolActivity, continuation: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val minState = Lifecycle.State.STARTED
        @Suppress("UNCHECKED_CAST")
        val callback = HomeOwnerLaunchCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit
        // Suspends until the lifecycle is destroyed, restarting the callback each time it reaches
        // STARTED and cancelling it below.
        viewModel.repeatOnLifecycle(minState, callback)
    }
}
