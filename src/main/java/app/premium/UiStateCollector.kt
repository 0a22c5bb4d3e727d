package app.premium

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Renders the premium sheet's state: each PremiumUiState goes to UiStateCollector2. The decompiled
 * caller passes the coroutine's completion too.
 */
class UiStateCollector(
    private val viewModel: VelvaVelPremiumSheet,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels handling of a previous state once a newer one arrives.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModel.uiStateFlow.collectLatest(UiStateCollector2(viewModel, null) as suspend (PremiumUiState) -> Unit)
    }
}
