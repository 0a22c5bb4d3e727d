package app.restyle2

import app.remove.emit.PopupState

/**
 * Collects the effect state, wrapped as a popup state, with a collector that updates the loading
 * message.
 */
internal suspend fun collectRestyleEffects(viewModel: RestyleViewModel) {
    val dispatcher = nk.f_2.j(
        PopupState(viewModel.effectState, 18)
    )
    val block: RestyleLoadingMessageCollector = RestyleLoadingMessageCollector(viewModel, null)
    nk.f_2.e(dispatcher, block)
}
