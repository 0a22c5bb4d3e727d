package app.lanrevan

import app.common.IndexedCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Thu thập stateFlow của tool view model bằng collector chỉ số 2.
 */
class CollectStateTask(
    private val viewModel: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // collect never returns while the flow is active, so this task runs until its scope is
        // cancelled.
        viewModel.getToolViewModel().stateFlow.collect(
            IndexedCollector(viewModel, 2)
        )
    }
}
