/*
 * Collects the SubscriptionViewModel's initialStateFlow with collectLatest, cancelling a running
 * DiscountBannerUpdater call whenever a newer value arrives.
 */
package app.settings

import kotlinx.coroutines.flow.collectLatest
import ixvelio.app.remove.screen.setting.SettingActivity

suspend fun collectSettingsState(activity: SettingActivity) {
    val viewModel = activity.viewModelLazy.value as SubscriptionViewModel
    @Suppress("UNCHECKED_CAST")
    viewModel.initialStateFlow.collectLatest(DiscountBannerUpdater(activity, null) as suspend (Int) -> Unit)
}
