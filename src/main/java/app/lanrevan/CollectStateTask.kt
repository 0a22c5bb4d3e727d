package app.lanrevan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Thu thập stateFlow của tool view model bằng collector chỉ số 2.
 */
class CollectStateTask(
    private val viewModel: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled Java callers pass the coroutine's completion too; it is not kept. */
    constructor(viewModel: BaseToolActivity, continuation: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect never returns while the flow is active, so this task runs until its scope is
        // cancelled.
        viewModel.getToolViewModel().event.collect(
            LoadingStateCollector(viewModel, 2)
        )
    }
}
