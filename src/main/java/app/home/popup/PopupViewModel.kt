package app.home.popup

import android.content.Context
import ads2.BillingState
import androidx.lifecycle.SavedStateHandle
import app.billing.BitmapUtils
import app.billing.HomeBannerLoader
import app.lanrevan.PremiumViewModel
import auth.ApiCallChannel
import ixvelio.app.remove.repository.SubscriptionRepository
import androidx.lifecycle.viewModelScope
import app.fragment.dataStore
import app.util.IxveLioUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The home screen's view model (Koin view model #10; the decompiled code names it HomeViewModel):
 * the premium base plus the saved state, the top banner loader, the ads holder and the queue of
 * popups to show, head first. Built with the home, it loads the ads (AdBannerLoader: the rewarded
 * ads and the banner that the picker shows) and drops them once the user is pro (HomeAdsCollector).
 */
class PopupViewModel(
    @JvmField val savedStateHandle: SavedStateHandle,
    bitmapUtils: BitmapUtils,
    subscriptionRepository: SubscriptionRepository,
    context: Context,
    apiCallChannel: ApiCallChannel,
    @JvmField val homeBannerLoader: HomeBannerLoader,
    @JvmField val analyticsTracker: BillingState,
) : PremiumViewModel(bitmapUtils, subscriptionRepository, context, apiCallChannel) {

    /** The popups waiting to be shown; PopupActions drops the head when one is dismissed. */
    @JvmField
    val popupQueue = MutableStateFlow(PopupUiState(emptyList<Any>()))

    /** The popups' own flags (the premium base's loading state is private to it). */
    val uiState = MutableStateFlow(PopupFlags())

    /**
     * The home onboarding popup: the service it points at, whether it is up, and that service's
     * index (-1 for none). MarkHomeOnboardingShown hides it once it has been shown.
     */
    @JvmField
    val uiStateFlow = MutableStateFlow(OnboardingUiState(null, false, -1))

    /** The home's state; HomeAdsCollector sets its pro flag. */
    @JvmField
    val limitedDealState = MutableStateFlow(HomeUiState(emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), false, false, 0L, 0L, null))

    init {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = AdBannerLoader(this, null) as suspend CoroutineScope.() -> Unit)
        viewModelScope.launch {
            @Suppress("UNCHECKED_CAST")
            context.dataStore.data.map { it[IxveLioUtils.IS_PREMIUM_KEY] == true }.distinctUntilChanged()
                .collect(HomeAdsCollector(this@PopupViewModel, null) as suspend (Boolean) -> Unit)
        }
    }

    /** showLimitedDeal: whether the limited-deal popup is up; PopupActions clears it on close. */
    data class PopupFlags(val showLimitedDeal: Boolean = false)
}
