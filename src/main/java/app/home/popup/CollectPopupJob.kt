package app.home.popup

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the settings store flow into PlanType bound to this view model; suspends while
 * collecting.
 */
class CollectPopupJob(
    private val viewModel: PopupViewModel,
) {
    suspend operator fun invoke() {
        val settingsFlow = IxveLioUtils.getSettingsStore().distinctUntilChanged()
        settingsFlow.collectLatest(PlanType(viewModel))
    }
}
