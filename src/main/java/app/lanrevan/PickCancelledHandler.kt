/*
 * Sends ProcessPickCancelled on the view model's purchase channel when image picking is cancelled.
 */
package app.lanrevan

import app.state.PickupImageState

private suspend fun PickCancelledHandler(
    viewModel: PremiumViewModel
) {
    viewModel.purchaseChannel.send(PickupImageState.ProcessPickCancelled)
}
