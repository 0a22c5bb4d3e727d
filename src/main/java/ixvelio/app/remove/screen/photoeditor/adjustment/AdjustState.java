/*
 * Value object that pairs the id of the selected adjustment with a map from string keys to float
 * values, compared and hashed by both fields.
 */
package ixvelio.app.remove.screen.photoeditor.adjustment;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdjustState {
    public final String selectedAdjustId;
    public final Map<String, Float> adjustValues;

    public AdjustState(String selectedAdjustId, Map<String, Float> adjustValues) {
        this.selectedAdjustId = selectedAdjustId;
        this.adjustValues = adjustValues;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AdjustState)) {
            return false;
        }
        String selectedAdjustId = ((AdjustState)other).selectedAdjustId;
        if(!Intrinsics.areEqual(this.selectedAdjustId, selectedAdjustId)) {
            return false;
        }
        // Maps compare by content through Map.equals, so two states with the same entries are
        // equal whichever map instances hold them.
        if(!Intrinsics.areEqual(this.adjustValues, ((AdjustState)other).adjustValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the id's hash plus the map's hash. A map's hash is the sum of its
        // entries' hashes, so insertion order does not matter.
        int hash = this.selectedAdjustId.hashCode() * 31;
        return this.adjustValues.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "AdjustState(selectedAdjustId=" + this.selectedAdjustId + ", adjustValues=" + this.adjustValues + ")";
    }
}
