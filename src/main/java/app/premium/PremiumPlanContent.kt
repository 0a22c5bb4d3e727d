package app.premium

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import plan.PlanEntry
import timber.log.Timber

/**
 * The paywall's content (PremiumPlanActivity): what Pro gives, the plans the store offers (the
 * view model's billingPlans; the promoted one is selected first), and the subscribe button, which
 * starts the store's purchase flow for the selected plan, terms and restore. A premium user sees the plan they have.
 */
@Composable
fun PremiumPlanContent(activity: PremiumPlanActivity) {
    val viewModel = activity.getToolViewModel()
    val state by viewModel.uiStateFlow.collectAsState()
    val plans = state.billingPlans.orEmpty()
    var selected by remember(plans) { mutableStateOf(state.promotedBillingPlan ?: state.selectedBillingPlan ?: plans.firstOrNull()) }
    val isPro = state.subscription?.isPro == true

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).statusBarsPadding().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The first commit's close button (ComposeSlotLambda's dark circle with the close icon).
        ComposeSlotLambda(0) {
            Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_CLOSE", Bundle())
            activity.finish()
        }()
        Text(stringResource(R.string.premium_plan_label_pro), fontSize = 28.sp, fontWeight = FontWeight.Bold)
        // What Pro gives: the first commit's row of value chips (h_2.k over LazyRowContent).
        com.facebook.appevents.h_2.k(Modifier.fillMaxWidth())
        if (isPro) {
            Text(stringResource(R.string.premium_plan_prefix_you_are) + " " + state.subscription?.type.orEmpty())
            return@Column
        }
        plans.forEach { plan ->
            PlanRow(plan, plan == selected) { selected = plan }
        }
        Button(
            onClick = {
                val plan = selected ?: return@Button
                viewModel.launchPurchase(activity, plan, true)
            },
            enabled = selected != null,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.premium_plan_subscribe_button))
        }
        // The first commit's terms and restore buttons (TermsButtonContent). Terms opens the terms
        // and policy page as the Super Erase sheet's link does (TermsClickListener kind 1).
        // Restore looks up the store's purchases again; one found closes the paywall as a purchase does.
        Row {
            TextButton(onClick = {
                Firebase.analytics.logEvent("PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", Bundle())
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.terms_and_policy_url))))
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }) {
                TermsButtonContent.Terms(this)
            }
            TextButton(onClick = {
                viewModel.viewModelScope.launch { PurchaseRestoreCollector(viewModel).collect() }
            }) {
                TermsButtonContent.RestorePurchase(this)
            }
        }
    }
}

@Composable
private fun PlanRow(plan: PlanEntry, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(if (selected) 2.dp else 1.dp, if (selected) Color(0xFF2962FF) else Color.LightGray, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(plan.billingPeriodLabel().ifEmpty { plan.productId() })
        Text(plan.formattedPrice(), fontWeight = FontWeight.Bold)
    }
}
