/*
 * Immutable snapshot of one undo step: the selected group and item, two slider floats, and the
 * object and background transform infos, with value equality over all five fields.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import app.transform.SnapTransformInfo;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

public final class HistoryParams {
    /**
     * Pair of the selected group and item string; may be null when nothing is selected.
     */
    public final Pair<BackgroundGroup, String> selectedItemId;
    public final float opacity;
    public final float blur;
    public final SnapTransformInfo objectInfo;
    public final SnapTransformInfo backgroundInfo;

    public HistoryParams(Pair<BackgroundGroup, String> selectedItemId, float opacity, float blur, SnapTransformInfo objectInfo, SnapTransformInfo backgroundInfo) {
        this.selectedItemId = selectedItemId;
        this.opacity = opacity;
        this.blur = blur;
        this.objectInfo = objectInfo;
        this.backgroundInfo = backgroundInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HistoryParams)) return false;

        HistoryParams other = (HistoryParams) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Intrinsics.areEqual(this.selectedItemId, other.selectedItemId) &&
                Float.compare(this.opacity, other.opacity) == 0 &&
                Float.compare(this.blur, other.blur) == 0 &&
                Intrinsics.areEqual(this.objectInfo, other.objectInfo) &&
                Intrinsics.areEqual(this.backgroundInfo, other.backgroundInfo);
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order that equals compares them, with null fields counting
        // as 0.
        int result = selectedItemId == null ? 0 : selectedItemId.hashCode();
        result = q4.c_2.e(opacity, result * 31, 31);
        result = q4.c_2.e(blur, result, 31);
        result = (result + (objectInfo == null ? 0 : objectInfo.hashCode())) * 31;
        return result + (backgroundInfo == null ? 0 : backgroundInfo.hashCode());
    }

    @Override
    public String toString() {
        return "HistoryParams(selectedItemId=" + selectedItemId + 
               ", opacity=" + opacity + 
               ", blur=" + blur + 
               ", objectInfo=" + objectInfo + 
               ", backgroundInfo=" + backgroundInfo + ")";
    }
}
