/*
 * Watches the view model's billingState through MappedFlow with the argument 18 and drops repeated
 * values. Each new value goes to AvailableSaveCountCollector, and collectLatest cancels any
 * handler still running when a newer value arrives.
 */
package app.restyle2

import app.remove.emit.MappedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

internal suspend fun collectRestyleEffects(viewModel: RestyleViewModel) {
    val dispatcher = (
        MappedFlow(viewModel.billingState, 18)
    ).distinctUntilChanged()
    // The collector is passed as a plain suspend function of one argument, which collectLatest
    // then calls with each distinct value.
    val block = AvailableSaveCountCollector(viewModel, null) as suspend (Any?) -> Unit
    dispatcher.collectLatest(block)
}

/** The collection as a coroutine block, for RestyleViewModel's constructor to launch. */
class RestyleEffectsCollector(private val viewModel: RestyleViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectRestyleEffects(viewModel)
}
