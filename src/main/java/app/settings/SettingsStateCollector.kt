package app.settings

import nk.e
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun collectSettingsState(activity: SettingActivity) {
    // Reading value creates the view model on first access; the cast throws if it is another type.
    val viewModel = activity.viewModelLazy.value as SubscriptionViewModel
    viewModel.uiState.e(DiscountBannerUpdater(activity))
}
