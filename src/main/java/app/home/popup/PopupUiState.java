/*
 * Immutable holder for a list of popups that is compared, hashed and printed by that list alone.
 */
package app.home.popup;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PopupUiState {
    public final List popups;

    public PopupUiState(List list) {
        // A null list is rejected here, so hashCode and toString can use popups without a null
        // check.
        Intrinsics.checkNotNullParameter(list, "popups");
        this.popups = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PopupUiState)) {
            return false;
        }
        // Equality is the list's own equality, so two states with equal popups in the same order
        // are equal.
        if (!Intrinsics.areEqual(this.popups, ((PopupUiState) obj).popups)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.popups.hashCode();
    }

    @Override
    public final String toString() {
        return "PopupUiState(popups=" + this.popups + ")";
    }
}
