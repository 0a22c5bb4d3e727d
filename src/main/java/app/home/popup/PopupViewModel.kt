package app.home.popup

import android.content.Context
import ads2.BillingState
import androidx.lifecycle.SavedStateHandle
import app.billing.BitmapUtils
import app.billing.HomeBannerLoader
import app.lanrevan.PremiumViewModel
import auth.ApiCallChannel
import ixvelio.app.remove.repository.SubscriptionRepository
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The home screen's view model (Koin view model #10): the premium base plus the saved state, the
 * top banner loader, the ads holder and the queue of popups to show, head first.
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

    /** showLimitedDeal: whether the limited-deal popup is up; PopupActions clears it on close. */
    data class PopupFlags(val showLimitedDeal: Boolean = false)
}
