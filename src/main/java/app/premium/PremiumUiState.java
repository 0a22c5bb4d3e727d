/*
 * Immutable snapshot of the premium screen's state, held in the view model's state flow. Every
 * field is final, so a change means building a new instance, and updates go through copy, whose
 * bit mask chooses for each of the twelve fields whether to keep the old value or take the passed
 * one. equals, hashCode and toString each cover all twelve fields in constructor order. Two
 * snapshots built from equal values therefore compare and hash alike, which lets a state flow
 * treat a repeated equal snapshot as no change.
 */
package app.premium;

import java.util.List;

import plan.PlanEntry;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumUiState {
    /**
     * Full plan list, kept apart from billingPlans; the view model searches this one by product id
     * when logging a purchase.
     */
    public final List allBillingPlans;
    public final long durationMillis;
    public final String limitedDealExpiryDate;
    public final List<PlanEntry> billingPlans;
    public final PlanEntry promotedBillingPlan;
    public final PlanEntry selectedBillingPlan;
    /**
     * The view model's isLimitedDeal compares this against LIMITED_DEAL. copy rejects a null value
     * here, and hashCode calls it without a null branch.
     */
    public final PremiumDealType screenMode;
    public final String selectedService;
    public final long startCountdownMillis;
    public final boolean switchOn;
    public final boolean toggleFreeTrialEnabled;
    public final Subscription subscription;

    /**
     * Stores every argument as given, with no null checks and no copying. The view model starts
     * from a state of nulls, zeros, false flags and NORMAL mode.
     */
    public PremiumUiState(final List list, final List list2, final Subscription subscription_, final PremiumDealType premiumDealType, final PlanEntry promotedBillingPlan, final PlanEntry selectedBillingPlan, final boolean toggleFreeTrialEnabled, final boolean switchOn, final long startCountdownMillis, final long durationMillis, final String limitedDealExpiryDate, final String selectedService) {
        this.allBillingPlans = list;
        this.billingPlans = list2;
        this.subscription = subscription_;
        this.screenMode = premiumDealType;
        this.promotedBillingPlan = promotedBillingPlan;
        this.selectedBillingPlan = selectedBillingPlan;
        this.toggleFreeTrialEnabled = toggleFreeTrialEnabled;
        this.switchOn = switchOn;
        this.startCountdownMillis = startCountdownMillis;
        this.durationMillis = durationMillis;
        this.limitedDealExpiryDate = limitedDealExpiryDate;
        this.selectedService = selectedService;
    }

    /**
     * A set bit in mask means keep that field from state, and a clear bit means take the argument.
     * Bits run in constructor order, from 0x1 for allBillingPlans to 0x800 for selectedService.
     * Example: mask 0xFDF (every bit but 0x20) replaces only selectedBillingPlan and keeps the
     * other eleven fields.
     */
    public static PremiumUiState copy(PremiumUiState state, List allBillingPlans, List billingPlans,
                                       Subscription subscription, PremiumDealType screenMode,
                                       PlanEntry promotedBillingPlan, PlanEntry selectedBillingPlan,
                                       boolean toggleFreeTrialEnabled, boolean switchOn, long startCountdownMillis,
                                       long durationMillis, String limitedDealExpiryDate, String selectedService,
                                       int mask) {
        List all = (mask & 0x1) != 0 ? state.allBillingPlans : allBillingPlans;
        List billing = (mask & 0x2) != 0 ? state.billingPlans : billingPlans;
        Subscription sub = (mask & 0x4) != 0 ? state.subscription : subscription;
        PremiumDealType type = (mask & 0x8) != 0 ? state.screenMode : screenMode;
        PlanEntry promo = (mask & 0x10) != 0 ? state.promotedBillingPlan : promotedBillingPlan;
        PlanEntry selected = (mask & 0x20) != 0 ? state.selectedBillingPlan : selectedBillingPlan;
        boolean toggle = (mask & 0x40) != 0 ? state.toggleFreeTrialEnabled : toggleFreeTrialEnabled;
        boolean switchState = (mask & 0x80) != 0 ? state.switchOn : switchOn;
        long countdown = (mask & 0x100) != 0 ? state.startCountdownMillis : startCountdownMillis;
        long duration = (mask & 0x200) != 0 ? state.durationMillis : durationMillis;
        String expiry = (mask & 0x400) != 0 ? state.limitedDealExpiryDate : limitedDealExpiryDate;
        String service = (mask & 0x800) != 0 ? state.selectedService : selectedService;
        // Throws NullPointerException for a null state even when the mask is zero and no field of
        // state was read above.
        state.getClass();
        // A null screenMode fails here, before any instance is built.
        Intrinsics.checkNotNullParameter(type, "screenMode");
        return new PremiumUiState(all, billing, sub, type, promo, selected,
                toggle, switchState, countdown, duration, expiry, service);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares field by field in constructor order. Reference fields go through the
        // null-tolerant areEqual, while screenMode and the primitives use ==.
        if (this == obj) return true;
        if (!(obj instanceof PremiumUiState)) return false;
        PremiumUiState other = (PremiumUiState) obj;
        if (!Intrinsics.areEqual(allBillingPlans, other.allBillingPlans)) return false;
        if (!Intrinsics.areEqual(billingPlans, other.billingPlans)) return false;
        if (!Intrinsics.areEqual(subscription, other.subscription)) return false;
        if (screenMode != other.screenMode) return false;
        if (!Intrinsics.areEqual(promotedBillingPlan, other.promotedBillingPlan)) return false;
        if (!Intrinsics.areEqual(selectedBillingPlan, other.selectedBillingPlan)) return false;
        if (toggleFreeTrialEnabled != other.toggleFreeTrialEnabled) return false;
        if (switchOn != other.switchOn) return false;
        if (startCountdownMillis != other.startCountdownMillis) return false;
        if (durationMillis != other.durationMillis) return false;
        if (!Intrinsics.areEqual(limitedDealExpiryDate, other.limitedDealExpiryDate)) return false;
        return Intrinsics.areEqual(selectedService, other.selectedService);
    }

    /**
     * Folds the fields with a multiplier of 31 in the same order as equals, with null fields
     * counting as 0, so equal states get equal hashes. Int overflow simply wraps.
     */
    public final int hashCode() {
        int base = allBillingPlans == null ? 0 : allBillingPlans.hashCode();
        int h1 = (base * 31 + (billingPlans == null ? 0 : billingPlans.hashCode())) * 31;
        h1 = (h1 + (subscription == null ? 0 : subscription.hashCode())) * 31;
        h1 = (h1 + screenMode.hashCode()) * 31;
        h1 = (h1 + (promotedBillingPlan == null ? 0 : promotedBillingPlan.hashCode())) * 31;
        h1 = (h1 + (selectedBillingPlan == null ? 0 : selectedBillingPlan.hashCode())) * 31;
        h1 = q4.c_2.g(toggleFreeTrialEnabled, h1, 31);
        h1 = q4.c_2.g(switchOn, h1, 31);
        h1 = q4.c_2.f(startCountdownMillis, h1, 31);
        h1 = q4.c_2.f(durationMillis, h1, 31);
        int r0 = (h1 + (limitedDealExpiryDate == null ? 0 : limitedDealExpiryDate.hashCode())) * 31;
        return r0 + (selectedService == null ? 0 : selectedService.hashCode());
    }

    /**
     * Renders every field as name=value inside a "UiState(" prefix and ")" suffix; null fields
     * print as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UiState(allBillingPlans=");
        sb.append(allBillingPlans);
        sb.append(", billingPlans=");
        sb.append(billingPlans);
        sb.append(", subscription=");
        sb.append(subscription);
        sb.append(", screenMode=");
        sb.append(screenMode);
        sb.append(", promotedBillingPlan=");
        sb.append(promotedBillingPlan);
        sb.append(", selectedBillingPlan=");
        sb.append(selectedBillingPlan);
        sb.append(", toggleFreeTrialEnabled=");
        sb.append(toggleFreeTrialEnabled);
        sb.append(", switchOn=");
        sb.append(switchOn);
        sb.append(", startCountdownMillis=");
        sb.append(startCountdownMillis);
        sb.append(", durationMillis=");
        sb.append(durationMillis);
        sb.append(", limitedDealExpiryDate=");
        sb.append(limitedDealExpiryDate);
        sb.append(", selectedService=");
        return a2.t_2.k(sb, selectedService, ")");
    }
}
