package app.restyle2

import app.remove.emit.PopupState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the effect state, wrapped as a popup state, with a collector that updates the loading
 * message.
 */
internal suspend fun collectRestyleEffects(viewModel: RestyleViewModel) {
    val dispatcher = (
        PopupState(viewModel.effectState, 18)
    ).distinctUntilChanged()
    val block: RestyleLoadingMessageCollector = RestyleLoadingMessageCollector(viewModel, null)
    dispatcher.collectLatest(block)
}
