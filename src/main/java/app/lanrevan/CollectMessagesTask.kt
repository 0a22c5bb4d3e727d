package app.lanrevan

import kotlinx.coroutines.CoroutineScope

/**
 * Thu thập messageFlow của tool view model bằng collector chỉ số 0.
 */
class CollectMessagesTask(
    private val viewModel: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Suspends for as long as messageFlow stays active; cancel the launching scope to stop
        // collecting.
        viewModel.getToolViewModel().messageFlow.collect(
            LoadingStateCollector(viewModel, 0)
        )
    }
}
