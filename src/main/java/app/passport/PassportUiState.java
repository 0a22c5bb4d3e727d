/*
 * Immutable state for the passport save-option screen: the chosen PlanTier, which must not be
 * null, plus an optional billing plan and template. New states are made through copy$default.
 * Value equality lets a MutableStateFlow drop an update that equals the current state.
 */
package app.passport;

import plan.PlanEntry;

import ixvelio.app.remove.norvitra.data.PassportTemplate;
import kotlin.jvm.internal.Intrinsics;

public final class PassportUiState {
    public final PlanEntry billingPlan;
    public final PassportTemplate template;
    public final PlanTier selectedOption;

    public PassportUiState(PlanTier selectedOption, PlanEntry planEntry, PassportTemplate passportTemplate) {
        Intrinsics.checkNotNullParameter(selectedOption, "selectedOption");
        this.selectedOption = selectedOption;
        this.billingPlan = planEntry;
        this.template = passportTemplate;
    }

    /**
     * Bit 1 keeps the old selectedOption, bit 2 the old billingPlan and bit 4 the old template,
     * and a cleared bit takes the passed argument. For example, mask 6 replaces only the tier.
     */
    public static PassportUiState copy$default(PassportUiState passportUiState, PlanTier planTier, PlanEntry planEntry, PassportTemplate passportTemplate, int mask) {
        if ((mask & 1) != 0) {
            planTier = passportUiState.selectedOption;
        }
        if ((mask & 2) != 0) {
            planEntry = passportUiState.billingPlan;
        }
        if ((mask & 4) != 0) {
            passportTemplate = passportUiState.template;
        }
        passportUiState.getClass();
        Intrinsics.checkNotNullParameter(planTier, "selectedOption");
        return new PassportUiState(planTier, planEntry, passportTemplate);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PassportUiState)) {
            return false;
        }
        PassportUiState passportUiState = (PassportUiState) obj;
        // Tiers are enum constants, so identity comparison is enough. The nullable plan and
        // template go through Intrinsics.areEqual, which treats two nulls as equal.
        return this.selectedOption == passportUiState.selectedOption && Intrinsics.areEqual(this.billingPlan, passportUiState.billingPlan) && Intrinsics.areEqual(this.template, passportUiState.template);
    }

    public final int hashCode() {
        // Folds the fields in order with a multiplier of 31, and a null plan or template adds 0,
        // which matches the null-tolerant equals.
        int hashCode = this.selectedOption.hashCode() * 31;
        PlanEntry planEntry = this.billingPlan;
        int hashCode2 = (hashCode + (planEntry == null ? 0 : planEntry.hashCode())) * 31;
        PassportTemplate passportTemplate = this.template;
        return hashCode2 + (passportTemplate != null ? passportTemplate.hashCode() : 0);
    }

    public final String toString() {
        return "UiState(selectedOption=" + this.selectedOption + ", billingPlan=" + this.billingPlan + ", template=" + this.template + ")";
    }
}
