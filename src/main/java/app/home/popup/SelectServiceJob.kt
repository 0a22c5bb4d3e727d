/*
 * If home onboarding has not been shown, waits half a second, looks up the saved selected service
 * among the tier 1 and tier 2 services, and publishes the item, its index and whether it is
 * visible into the onboarding state.
 */
package app.home.popup

import app.util.IxveLioUtils
import kotlinx.coroutines.delay
import services.ServiceItem
import ixvelio.app.remove.IxveLioApplication

class SelectServiceJob(
    private val viewModel: PopupViewModel,
) {
    suspend operator fun invoke() {
        val preferences = IxveLioApplication.instance
        val onboardingShown = IxveLioUtils.getBooleanPref(preferences, "IS_HOME_ONBOARDING_SHOWN", false)
        if (onboardingShown) return
        delay(500L)
        val servicesList =
            buildList<ServiceItem> {
                addAll(viewModel.limitedDealState.value.homeTier1Services as List<ServiceItem>)
                addAll(viewModel.limitedDealState.value.homeTier2Services as List<ServiceItem>)
            }

        val itemSelected =
            servicesList.firstOrNull { item ->
                val application = IxveLioApplication.instance
                // The preference is read again for every item checked, until one matches.
                val string = IxveLioUtils.getStringPref(application, "SELECTED_SERVICE") ?: ""
                string == item.toolId
            }
        // indexOf returns the first equal element, so a match at tier 2 position 1 after three
        // tier 1 items gives index 4, which is not selected.
        val indexSelected =
            if (itemSelected != null) {
                servicesList.indexOf(itemSelected)
            } else {
                -1
            }
        // Only the first four services count as a visible selection
        val selected =
            itemSelected != null && indexSelected >= 0 && indexSelected < 4

        val selectionState = viewModel.uiStateFlow
        while (true) {
            val expect = selectionState.value
            val value = OnboardingUiState(itemSelected, selected, indexSelected)
            if (selectionState.compareAndSet(expect, value)) break
        }
    }
}
