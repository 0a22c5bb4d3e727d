/*
 * Immutable walkthrough screen state: the list of WalkthroughData pages, the service id they
 * belong to and a shouldGoNext flag, with value-based equals, hashCode and toString.
 */
package app.onboarding;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final /* data */ class WalkthroughUiState {
    public final List walkthroughData;
    public final String service;
    public final boolean shouldGoNext;

    public WalkthroughUiState(List walkthroughData, String service, boolean z2) {
        this.walkthroughData = walkthroughData;
        this.service = service;
        this.shouldGoNext = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WalkthroughUiState)) {
            return false;
        }
        WalkthroughUiState walkthroughUiState = (WalkthroughUiState) obj;
        // The list comparison goes through List.equals via Intrinsics.areEqual, so two states with
        // equal pages in the same order compare equal even when the lists are different objects.
        return Intrinsics.areEqual(this.walkthroughData, walkthroughUiState.walkthroughData) && Intrinsics.areEqual(this.service, walkthroughUiState.service) && this.shouldGoNext == walkthroughUiState.shouldGoNext;
    }

    @Override
    public final int hashCode() {
        // walkthroughData.hashCode() is called directly, so the list must be non-null for hashing.
        return Boolean.hashCode(this.shouldGoNext) + e8.s_2.d(this.service, this.walkthroughData.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("UiState(walkthroughData=");
        sb2.append(this.walkthroughData);
        sb2.append(", service=");
        sb2.append(this.service);
        sb2.append(", shouldGoNext=");
        return sb2.append(this.shouldGoNext).append(")").toString();
    }
}
