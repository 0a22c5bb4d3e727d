/*
 * Watches the view model's billingState through MappedFlow with argument 17 and drops consecutive
 * equal values. It runs UpdateSaveCountContinuation on each new value and cancels an unfinished
 * run when another arrives.
 */
package app.remove.editor

import app.remove.emit.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ViewModelFlowCollector(private val viewModel: RestorationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        val operationState = viewModel.billingState
        MappedFlow(operationState, 17).distinctUntilChanged()
            .collectLatest(UpdateSaveCountContinuation(viewModel, null) as suspend (Any?) -> Unit)
    }
}
