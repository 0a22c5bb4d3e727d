package app.lanrevan

import app.state.PickupImageState
import kotlinx.coroutines.CoroutineScope

/**
 * Routes what the tool view model's process*() steps report on purchaseFlow: each
 * PickupImageState goes to the activity's handlePickupImageState (the picker opens the tool on
 * a *Done state); other values on that channel are not for this collector.
 */
class CollectPickupStateTask(
    private val activity: BaseToolActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        activity.getToolViewModel().purchaseFlow.collect { state ->
            if (state is PickupImageState) activity.handlePickupImageState(state)
        }
    }
}
