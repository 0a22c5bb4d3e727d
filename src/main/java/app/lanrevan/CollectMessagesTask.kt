package app.lanrevan

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Thu thập messageFlow của tool view model bằng collector chỉ số 0.
 */
class CollectMessagesTask(
    private val viewModel: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    /** The decompiled Java callers pass the coroutine's completion too; it is not kept. */
    constructor(viewModel: BaseToolActivity, continuation: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as messageFlow stays active; cancel the launching scope to stop
        // collecting.
        viewModel.getToolViewModel().eventFlow.collect(
            LoadingStateCollector(viewModel, 0)
        )
    }
}
