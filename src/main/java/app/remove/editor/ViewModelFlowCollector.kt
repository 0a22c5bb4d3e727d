package app.remove.editor

import app.remove.emit.StateEmitter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class ViewModelFlowCollector(private val viewModel: RestorationViewModel) {

    suspend fun collectState() {
        val operationState = viewModel.operationState
        // distinctUntilChanged skips repeated equal values, so the navigator runs only on a
        // change.
        StateEmitter(operationState, 17).distinctUntilChanged()
            .collectLatest(HomeNavigator(viewModel))
    }
}
