package ixvelio.app.remove.screen.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.home.popup.LimitedDeal
import app.home.popup.LimitedDealPopupContent
import app.home.popup.LimitedDealTracker
import app.home.popup.LocalLimitedDealTracker
import android.os.Bundle
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.window.Dialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.home.popup.PremiumPlanBadge
import app.home.popup.PopupActions
import app.home.popup.PopupViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.home.popup.PremiumPopup
import app.lanrevan.PremiumViewModel
import app.premium.PremiumDealType
import homescreen.HomeNavigator
import kq.HomeBanner
import ixvelio.app.remove.R
import services.ServiceItem

/**
 * The home screen: the app bar with the pro button, the top banners, the tier-1 services, then the tier-2 ones,
 * each tile showing the service's title and its service name; a tap goes to the activity's
 * service router. The first queued home popup (premium or limited deal) shows over it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RootScaffold(
    mainState: HomeNavigator,
    toolState: HomeNavigator,
    mediaState: HomeNavigator,
    subscriptionViewModel: HomeScreenViewModel,
    historyViewModel: PremiumViewModel,
    packState: HomeScreenViewModel,
    snackBarMessageViewModel: HomeScreenViewModel,
    payFeatureDeliver: HomeScreenViewModel,
    settingState: HomeScreenViewModel,
    supportState: HomeScreenViewModel,
    eraseState: HomeScreenViewModel,
    portraitBackgroundState: HomeScreenViewModel,
    cropState: HomeScreenViewModel,
    restoreState: HomeScreenViewModel,
    enhanceState: HomeScreenViewModel,
    customMediaPickerState: HomeScreenViewModel,
) {
    val activity = LocalContext.current as HomeComposeActivity
    val state by mainState.uiState.collectAsState()
    val popups by payFeatureDeliver.popups.collectAsState()
    // The pro flag as the home's PopupViewModel follows the stored PRO_USER (HomeAdsCollector), so
    // a purchase takes the pro badge away at once.
    val proState by activity.getViewModel<PopupViewModel>().limitedDealState.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                actions = {
                    // The home's settings action: HomepageNavigator's openSettingScreen (PopupActions kind 1).
                    TextButton(onClick = PopupActions(activity.serviceRouter, 1)) { Text("Settings") }
                    if (!proState.isProUser) {
                        val dealType = if (state.isLimitedDealAvailable) PremiumDealType.LIMITED_DEAL else PremiumDealType.NORMAL
                        Box(Modifier.clickable { activity.serviceRouter.onProButtonClick(dealType) }) {
                            // The badge's last argument runs when its countdown ends: the deal is read again (and is over).
                            PremiumPlanBadge(state.startCountdownTimeMillis, state.limitedDealDurationMillis) {
                                mainState.loadLimitedDeal()
                            }
                        }
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            @Suppress("UNCHECKED_CAST")
            items(state.homeBanners as List<HomeBanner>) { banner ->
                Card(Modifier.fillMaxWidth().clickable { activity.serviceRouter.onTopBannerClick(banner.deepLink) }) {
                    Text(banner.headline?.title.orEmpty(), Modifier.padding(16.dp))
                }
            }
            @Suppress("UNCHECKED_CAST")
            items(state.homeTier1Services as List<ServiceItem>) { ServiceTile(it, activity) }
            @Suppress("UNCHECKED_CAST")
            items(state.homeTier2Services as List<ServiceItem>) { ServiceTile(it, activity) }
        }
    }
    when (val popup = popups.popups.firstOrNull()) {
        is PremiumPopup -> AlertDialog(
            onDismissRequest = { payFeatureDeliver.dismissPopup() },
            confirmButton = {
                TextButton(onClick = {
                    payFeatureDeliver.dismissPopup()
                    activity.serviceRouter.onProButtonClick(PremiumDealType.POPUP)
                }) { Text("Try PRO") }
            },
            dismissButton = { TextButton(onClick = { payFeatureDeliver.dismissPopup() }) { Text("Close") } },
            text = { Text(stringResource(R.string.premium_plan_label_pro)) },
        )
        // The first commit's limited-deal popup: the countdown card, or for a deal with an
        // expiry date the card that shows that date; buy opens the paywall on the deal.
        is LimitedDeal -> Dialog(onDismissRequest = { payFeatureDeliver.dismissPopup() }) {
            CompositionLocalProvider(LocalLimitedDealTracker provides HomeDealTracker) {
                LimitedDealPopupContent(
                    if (popup.expiryDate != null) 2 else 0,
                    popup,
                    onDismiss = { payFeatureDeliver.dismissPopup() },
                    onBuy = { activity.serviceRouter.onProButtonClick(PremiumDealType.LIMITED_DEAL) },
                )
            }
        }
        else -> {}
    }
}

@Composable
private fun ServiceTile(item: ServiceItem, activity: HomeComposeActivity) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .testTag(item.toolId)
            .clickable { activity.serviceRouter.onServiceClick(item.toolId) },
    ) {
        Column(Modifier.padding(16.dp)) {
            Text(stringResource(item.subtitleRes), style = MaterialTheme.typography.titleMedium)
            Text(item.toolId, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/** The home's limited-deal popup: its buy tap is logged as the first commit's "check now" (DispatchFunction kind 18). */
private object HomeDealTracker : LimitedDealTracker {
    override fun onCloseClicked() {}

    override fun onBuyClicked() = Firebase.analytics.logEvent("LIMITED_DEAL_POPUP_CLICK_CHECK_NOW", Bundle())
}
