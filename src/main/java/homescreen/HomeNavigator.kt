package homescreen

import app.billing.HomeBannerLoader
import app.billing.RemoteConfigManager
import app.home.popup.HomeUiState
import app.home.popup.LimitedDeal
import ixvelio.app.remove.data.LimitedDealConfig
import app.util.IxveLioUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import services.ServiceTier

/**
 * The home screen's state holder (RootScaffold's main, tool and media state): the top banners and
 * the services the home offers, split by tier as LoadHomeServicesJob splits them, and whether the
 * user is pro.
 */
class HomeNavigator {
    private val state = MutableStateFlow(
        HomeUiState(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, false, 0L, 0L, null),
    )
    val uiState: StateFlow<HomeUiState> = state.asStateFlow()

    /**
     * Reads the banners (HOME_TOP_BANNERS) and the services (SERVICES_CONFIG_V2, or the app's
     * default list when that is empty or unreadable) from remote config, and the premium state.
     */
    fun loadState() {
        val services = RemoteConfigManager.serviceItems.value
        val tier1 = ArrayList(services.filter { it.tier == ServiceTier.TIER1 })
        val tier2 = ArrayList(services.filter { it.tier == ServiceTier.TIER2 })
        // Mask 488 keeps the use cases and the deal fields; banners, tiers and the pro flag are new.
        state.value = HomeUiState.copy(
            state.value, HomeBannerLoader.loadHomeBanners(), tier1, tier2, null, IxveLioUtils.blockUntilDone(),
            false, 0L, 0L, null, 488,
        )
    }

    /**
     * The limited deal of remote config's LIMITED_DEAL_CONFIG (PopupViewModel.loadLimitedDeal in
     * the first commit, whose frame LoadDealContinuation is): whether it is on for this user, its
     * countdown (the pro badge's timer) and the deal the popup shows. Returns the deal when its
     * popup is due (show_type "popup", shown once a day; showing it starts the countdown), else
     * null. The config names no discount, so the deal carries LimitedDeal's own default (40%).
     */
    fun loadLimitedDeal(): LimitedDeal? {
        val config = RemoteConfigManager.getObject("LIMITED_DEAL_CONFIG", LimitedDealConfig::class.java) ?: return null
        val showPopup = config.isPopup && config.shouldShowLimitedDealPopup()
        val default = LimitedDeal(0L)
        val deal = LimitedDeal(
            IxveLioUtils.getLimitedDealCountdownTime(), config.durationMillis, default.discountText,
            default.discount, config.expiryDateString,
        )
        val available = !IxveLioUtils.blockUntilDone() && config.isLimitedDealAvailable
        // Mask 31 keeps banners, tiers, use cases and the pro flag; the deal fields are new.
        state.value = HomeUiState.copy(
            state.value, null, null, null, null, false, available,
            if (available) deal.startTimeMillis else 0L, if (available) deal.durationMillis else 0L, deal, 31,
        )
        return if (showPopup) deal else null
    }
}
