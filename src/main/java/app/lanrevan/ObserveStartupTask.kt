/*
 * Watches the status flow from IxveLioUtils and runs a ResetCounterCoroutine for each value;
 * collectLatest cancels the run for an older value once a newer one arrives.
 */
package app.lanrevan

import app.util.IxveLioUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

class ObserveStartupTask(
    private val viewModel: PremiumViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        IxveLioUtils.statusFlow().asSharedFlow().collectLatest(ResetCounterCoroutine(viewModel, null) as suspend (Boolean) -> Unit)
    }
}
