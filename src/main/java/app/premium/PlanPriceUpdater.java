/*
 * Coroutine step that redraws a PremiumBottomSheet from each PremiumUiState it receives. create
 * makes a fresh copy that holds the incoming state in value, and invoke builds that copy and runs
 * invokeSuspend at once. invokeSuspend fills the purchase button, the subtitle and the price
 * description from the promoted plan. It then dismisses the sheet once the subscription reports
 * pro.
 */
package app.premium;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import app.billing.PlanEntry;

import ixvelio.app.remove.R;

public final class PlanPriceUpdater extends nk.i_2 implements uk.n_2 {
    /**
     * State handed in through create; invokeSuspend reads it back as a PremiumUiState.
     */
    public Object value;
    public final PremiumBottomSheet fragment;

    public PlanPriceUpdater(PremiumBottomSheet premiumDialog, lk.f_2 continuation) {
        super(2, continuation);
        this.fragment = premiumDialog;
    }

    @Override
    public final lk.f_2 create(Object obj, lk.f_2 continuation) {
        PlanPriceUpdater planPriceUpdater =
                new PlanPriceUpdater(this.fragment, continuation);
        planPriceUpdater.value = obj;
        return planPriceUpdater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a new instance carrying that emission's state, and the Unit
        // passed in stands for the resumed result.
        PlanPriceUpdater updater = (PlanPriceUpdater) create((PremiumUiState) obj, (lk.f_2) obj2);
        hk.a0_2 unit = hk.a0_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mk.a_2 suspended = mk.a_2.COROUTINE_SUSPENDED;
        aa.f_2.l(obj);
        PremiumUiState state = (PremiumUiState) value;
        PlanEntry promotedBillingPlan = state.promotedBillingPlan;
        String priceText;
        // With no promoted plan the three text views keep what they last showed, and only the pro
        // check below runs.
        if (promotedBillingPlan != null) {
            PremiumBottomSheet premiumBottomSheet = this.fragment;
            int i = PremiumBottomSheet.START_INDEX;
            TextView textView = (TextView) premiumBottomSheet.getBinding().save;
            // One-time purchase is tested before free trial, so a one-time plan that also reports
            // a trial still gets the purchase label.
            String indexText = com.android.billingclient.api.b_2.e0(promotedBillingPlan.isOneTimePurchase())
                    ? premiumBottomSheet.getString(R.string.premium_plan_purchase_button)
                    : com.android.billingclient.api.b_2.e0(promotedBillingPlan.hasFreeTrial())
                            ? premiumBottomSheet.getString(R.string.premium_plan_subscribe_button_with_trial)
                            : premiumBottomSheet.getString(R.string.premium_plan_subscribe_button);
            textView.setText(indexText);

            TextView subtitleView = premiumBottomSheet.getBinding().counter;
            // Subscriptions with or without a trial share the cancel-anytime subtitle; only
            // one-time purchases get their own.
            priceText = com.android.billingclient.api.b_2.e0(promotedBillingPlan.isOneTimePurchase())
                    ? premiumBottomSheet.getString(R.string.premium_plan_subtitle_one_time_purchase)
                    : premiumBottomSheet.getString(R.string.premium_plan_prompt_cancel_anytime);
            subtitleView.setText(priceText);

            TextView priceDesView = (TextView) premiumBottomSheet.getBinding().priceDes;
            // Made visible on every update that has a plan; nothing in this method hides it again.
            priceDesView.setVisibility(View.VISIBLE);

            if (com.android.billingclient.api.b_2.e0(promotedBillingPlan.isOneTimePurchase())) {
                priceText = promotedBillingPlan.getFormattedPrice();
            } else if (com.android.billingclient.api.b_2.e0(promotedBillingPlan.hasFreeTrial())) {
                Resources resources = premiumBottomSheet.getResources();
                
                // The trial text combines the free-trial period, rendered with the sheet's
                // resources, with the price and the period label.
                String trialDurationText = com.facebook.appevents.j_2.r(resources, promotedBillingPlan.getFreeTrialPeriod());
                String priceText2 = promotedBillingPlan.getPrice();
                String billingPeriodRaw = promotedBillingPlan.getPeriodLabel();
                String billingPeriodText = billingPeriodRaw;
                // Capitalize the first letter of the period label
                if (billingPeriodText.length() > 0) {
                    char billingPeriodChar = billingPeriodText.charAt(0);
                    Locale billingPeriodLocal = Locale.getDefault();
                    
                    billingPeriodText = String.valueOf(hk.p_2.E(billingPeriodChar, billingPeriodLocal));
                    // Only the first character is converted, using the default locale, and the
                    // rest of the label is appended unchanged, so an empty label stays empty.
                    String billingPeriodSubstring = billingPeriodRaw.substring(1);
                    
                    billingPeriodText = billingPeriodText + billingPeriodSubstring;
                }
                priceText = premiumBottomSheet.getString(
                        R.string.premium_plan_prompt_free_trial,
                        trialDurationText,
                        q4.c_2.k(priceText2, " ", billingPeriodText)
                );

            } else {
                String pricingCycleText;
                Resources resources2 = premiumBottomSheet.getResources();
                
                String durationDisplay = com.facebook.appevents.j_2.r(resources2, promotedBillingPlan.getBillingPeriod());
                // An empty rendering of the billing period counts as missing, so the plan's period
                // label is used instead.
                if (durationDisplay.length() <= 0) {
                    durationDisplay = null;
                }
                if (durationDisplay == null) {
                    durationDisplay = promotedBillingPlan.getPeriodLabel();
                }

                pricingCycleText = durationDisplay;

                // The formatted price and the cycle text are passed with the " / " separator
                // between them.
                String formattedPriceWithCycle = q4.c_2.k(promotedBillingPlan.getFormattedPrice(), " / ", pricingCycleText);

                priceText = formattedPriceWithCycle;
            }
            priceDesView.setText(priceText);
        }

        Subscription subscription = state.subscription;
        // This runs even without a promoted plan, so a pro subscription closes the sheet on any
        // update. dismissAllowingStateLoss lets the dismissal happen after the sheet's state has
        // been saved.
        if (subscription != null && subscription.isPro) {
            this.fragment.dismissAllowingStateLoss();
        }
        return hk.a0_2.a;
    }
}
