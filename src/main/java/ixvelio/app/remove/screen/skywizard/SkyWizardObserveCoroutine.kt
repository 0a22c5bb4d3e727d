/*
 * Watches billingState through MappedFlow with 20 and drops repeated values. It hands each new
 * value to AvailableSaveCountUpdater. collectLatest cancels an unfinished update when a newer
 * value arrives.
 */
package ixvelio.app.remove.screen.skywizard

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import app.remove.emit.MappedFlow
import kotlin.coroutines.Continuation

internal class SkyWizardObserveCoroutine(private val viewModel: SkyWizardViewModel, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        MappedFlow(viewModel.billingState, 20).distinctUntilChanged().collectLatest(AvailableSaveCountUpdater(viewModel, null) as suspend (Any?) -> Unit)
    }
}
