/*
 * Renders the premium sheet from each PremiumUiState it receives. create stores the emitted state
 * in a new instance, invoke runs that instance at once, and invokeSuspend fills the button,
 * subtitle and price texts from the promoted plan. When the subscription is pro, it then closes
 * the sheet and logs the purchase. Nothing here suspends, so each state is handled in a single
 * pass.
 */
package app.premium;

import android.content.res.Resources;
import android.widget.TextView;

import java.util.Locale;

import kotlin.ResultKt;
import app.click.ClickHandler;
import plan.PlanEntry;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ixvelio.app.remove.R;
import kotlin.jvm.functions.Function2;
import kotlin.text.CharsKt;

public final class UiStateCollector2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Emitted PremiumUiState, set only by create on the new instance and read by invokeSuspend.
     */
    public Object state;
    public final VelvaVelPremiumSheet fragment;

    public UiStateCollector2(VelvaVelPremiumSheet velvaVelPremiumSheet, Continuation continuation) {
        super(2, continuation);
        fragment = velvaVelPremiumSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UiStateCollector2 collector = new UiStateCollector2(fragment, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiStateCollector2 collector = (UiStateCollector2) 
                create((app.premium.PremiumUiState) obj, (Continuation) obj2);
        Unit result = Unit.INSTANCE;
        collector.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PremiumUiState state = (PremiumUiState) this.state;
        PlanEntry promotedBillingPlan = state.promotedBillingPlan;
        String productId = null;
        // With no promoted plan, the texts and click listener keep whatever they showed before.
        if (promotedBillingPlan != null) {
            // For the button text, a one-time purchase wins over a free trial, which wins over a
            // plain subscription. The click listener receives the same promoted plan.
            VelvaVelPremiumSheet velvaVelPremiumSheet = fragment;
            ((TextView) velvaVelPremiumSheet.getRequiredBinding().titleTwo).setText(
                    com.android.billingclient.api.b_2.e0(Boolean.valueOf(promotedBillingPlan.isOneTimePurchase())) ?
                            velvaVelPremiumSheet.getString(R.string.premium_plan_purchase_button) :
                            com.android.billingclient.api.b_2.e0(Boolean.valueOf(promotedBillingPlan.hasFreeTrial())) ?
                                    velvaVelPremiumSheet.getString(R.string.premium_plan_subscribe_button_with_trial) :
                                    velvaVelPremiumSheet.getString(R.string.premium_plan_subscribe_button)
            );
            ((TextView) velvaVelPremiumSheet.getRequiredBinding().titleTwo).setOnClickListener(
                    new ClickHandler(10, promotedBillingPlan, velvaVelPremiumSheet));
            ((TextView) velvaVelPremiumSheet.getRequiredBinding().labelThree).setText(
                    com.android.billingclient.api.b_2.e0(Boolean.valueOf(promotedBillingPlan.isOneTimePurchase())) ?
                            velvaVelPremiumSheet.getString(R.string.premium_plan_subtitle_one_time_purchase) :
                            velvaVelPremiumSheet.getString(R.string.premium_plan_prompt_cancel_anytime)
            );
            // The price line takes one of three forms: a one-time purchase shows the price alone,
            // a trial shows the trial duration with "price Period", and any other plan shows
            // "price / period".
            TextView priceText = (TextView) velvaVelPremiumSheet.getRequiredBinding().labelOne;
            String priceLabel;
            if (com.android.billingclient.api.b_2.e0(promotedBillingPlan.isOneTimePurchase())) {
                priceLabel = promotedBillingPlan.getPrice();
            } else if (com.android.billingclient.api.b_2.e0(promotedBillingPlan.hasFreeTrial())) {
                Resources resources = velvaVelPremiumSheet.getResources();
                String trialDuration = com.facebook.appevents.j_2.r(resources,
                        promotedBillingPlan.getFreeTrialPeriod());
                String trialPrice = promotedBillingPlan.getPrice();
                String periodUnit = promotedBillingPlan.billingPeriodLabel();
                // Capitalize the first letter of the period unit
                if (periodUnit.length() > 0) {
                    char firstChar = periodUnit.charAt(0);
                    Locale locale = Locale.getDefault();
                    String head = String.valueOf(CharsKt.titlecase(firstChar, locale));
                    String rest = periodUnit.substring(1);
                    periodUnit = head + rest;
                }
                priceLabel = velvaVelPremiumSheet.getString(R.string.premium_plan_prompt_free_trial,
                        trialDuration, q4.c_2.k(trialPrice, " ", periodUnit));
            } else {
                Resources resources = velvaVelPremiumSheet.getResources();
                String periodDuration = com.facebook.appevents.j_2.r(resources,
                        promotedBillingPlan.getBillingPeriod());
                // An empty formatted period falls back to the plan's billingPeriodLabel.
                if (periodDuration.length() <= 0) {
                    periodDuration = null;
                }
                String periodLabel = periodDuration == null ? promotedBillingPlan.billingPeriodLabel() : periodDuration;
                priceLabel = q4.c_2.k(promotedBillingPlan.getPrice(), " / ", periodLabel);
            }
            priceText.setText(priceLabel);
        }
        Subscription plan = state.subscription;
        // A pro subscription dismisses the sheet even after state has been saved. The product id
        // is then read from the view model's current state rather than from this snapshot, and an
        // empty id is used when there is no promoted plan.
        if (plan != null && plan.isPro) {
            fragment.dismissAllowingStateLoss();
            PremiumViewModel viewModel = fragment.getViewModel();
            PlanEntry promotedPlan = ((PremiumUiState) fragment.getViewModel().uiStateFlow.getValue())
                    .promotedBillingPlan;
            if (promotedPlan != null) {
                productId = promotedPlan.getProductId();
            }
            viewModel.logPurchaseEvent(productId == null ? "" : productId);
        }
        return Unit.INSTANCE;
    }
}
