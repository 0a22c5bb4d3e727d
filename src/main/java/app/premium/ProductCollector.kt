/*
 * Hands each event from the nested view model's eventChannel to a ProductsCollector; collectLatest
 * cancels unfinished handling when a newer event arrives.
 */
package app.premium

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow

class ProductCollector(
    private val viewModel: VelvaVelPremiumSheet
) {
    suspend fun collect() {
        viewModel.viewModel.eventChannel.receiveAsFlow()
            .collectLatest(ProductsCollector(2, null) as suspend (Any?) -> Unit)
    }
}
