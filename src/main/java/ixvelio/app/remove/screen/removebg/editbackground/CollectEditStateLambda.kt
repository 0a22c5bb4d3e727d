/*
 * Watches the view model's billingState through MappedFlow with argument 15 and drops consecutive
 * equal values. collectLatest passes each new value to UpdateSaveCount, cancelling any call still
 * running for the previous value.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import app.remove.emit.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class CollectEditStateLambda(
    private val viewModel: EditBackgroundViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val b: EditBackgroundViewModel = this.viewModel
        val flow = b.billingState
        MappedFlow(flow, 15)
            .distinctUntilChanged()
            .collectLatest(UpdateSaveCount(b, null) as suspend (Any?) -> Unit)
    }
}
