/*
 * Value object for onboarding: the service item, whether onboarding is visible, and a position.
 * The service may be null. equals, hashCode and toString all cover the three fields.
 */
package app.home.popup;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingUiState {
    public final services.ServiceItem service;
    public final boolean isOnboardingVisible;
    public final int position;

    public OnboardingUiState(services.ServiceItem service, boolean isOnboardingVisible, int position) {
        this.service = service;
        this.isOnboardingVisible = isOnboardingVisible;
        this.position = position;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnboardingUiState)) {
            return false;
        }
        OnboardingUiState onboardingUiState = (OnboardingUiState) o;
        // Services are compared with Intrinsics.areEqual, so two null services count as equal.
        return Intrinsics.areEqual(this.service, onboardingUiState.service)
                && this.isOnboardingVisible == onboardingUiState.isOnboardingVisible
                && this.position == onboardingUiState.position;
    }

    @Override
    public final int hashCode() {
        // A null service hashes as 0. The visibility flag is then folded in, and the position is
        // added last.
        int i = 0;
        services.ServiceItem service = this.service;
        if (service != null) {
            i = service.hashCode();
        }
        return Integer.hashCode(this.position) + q4.c_2.g(this.isOnboardingVisible, i * 31, 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("OnboardingUiState(service=").append(this.service)
                .append(", isOnboardingVisible=").append(this.isOnboardingVisible).append(", position=").append(this.position).append(")").toString();
    }
}
