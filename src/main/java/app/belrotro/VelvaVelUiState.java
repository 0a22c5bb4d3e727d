/*
 * Immutable snapshot of the editor screen: the bitmap, detected objects, suggested object ids and
 * four flags. copy builds a changed snapshot field by field from a mask, and equals compares all
 * seven fields; MutableStateFlow uses equality to skip a value equal to the current one, so an
 * unchanged snapshot is not re-emitted.
 */
package app.belrotro;

import android.graphics.Bitmap;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class VelvaVelUiState {
    public final Bitmap bitmap;
    public final List detectedObjects;
    public final boolean isRemoving;
    public final boolean isScanning;
    public final boolean navigateToResult;
    public final boolean showTooltip;
    public final List suggestedObjectIds;

    /**
     * Parameter order differs from field order: list becomes detectedObjects and
     * suggestedObjectIds comes third.
     */
    public VelvaVelUiState(Bitmap bitmap, List list, List suggestedObjectIds, boolean isScanning, boolean isRemoving, boolean navigateToResult, boolean showTooltip) {
        this.bitmap = bitmap;
        this.detectedObjects = list;
        this.suggestedObjectIds = suggestedObjectIds;
        this.isScanning = isScanning;
        this.isRemoving = isRemoving;
        this.navigateToResult = navigateToResult;
        this.showTooltip = showTooltip;
    }

    // A field whose bit is set in mask keeps the value of the given state.
    public static VelvaVelUiState copy(VelvaVelUiState velvaVelUiState, Bitmap bitmap, List detectedObjects, List suggestedObjectIds, boolean isScanning, boolean isRemoving, boolean navigateToResult, boolean showTooltip, int mask) {
        // Bits follow parameter order, from 1 for bitmap to 64 for showTooltip; mask 9 keeps
        // bitmap and isScanning and takes the other five from the arguments, while mask 127
        // returns an equal copy.
        Bitmap newBitmap = (mask & 1) != 0 ? velvaVelUiState.bitmap : bitmap;
        List newDetectedObjects = (mask & 2) != 0 ? velvaVelUiState.detectedObjects : detectedObjects;
        List newSuggestedObjectIds = (mask & 4) != 0 ? velvaVelUiState.suggestedObjectIds : suggestedObjectIds;
        boolean newIsScanning = (mask & 8) != 0 ? velvaVelUiState.isScanning : isScanning;
        boolean newIsRemoving = (mask & 16) != 0 ? velvaVelUiState.isRemoving : isRemoving;
        boolean newNavigateToResult = (mask & 32) != 0 ? velvaVelUiState.navigateToResult : navigateToResult;
        boolean newShowTooltip = (mask & 64) != 0 ? velvaVelUiState.showTooltip : showTooltip;
        return new VelvaVelUiState(newBitmap, newDetectedObjects, newSuggestedObjectIds, newIsScanning, newIsRemoving, newNavigateToResult, newShowTooltip);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VelvaVelUiState)) {
            return false;
        }
        VelvaVelUiState storeUiState = (VelvaVelUiState) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
        if (!Intrinsics.areEqual(this.bitmap, storeUiState.bitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.detectedObjects, storeUiState.detectedObjects)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suggestedObjectIds, storeUiState.suggestedObjectIds)) {
            return false;
        }
        if (this.isScanning != storeUiState.isScanning) {
            return false;
        }
        if (this.isRemoving != storeUiState.isRemoving) {
            return false;
        }
        if (this.navigateToResult != storeUiState.navigateToResult) {
            return false;
        }
        return this.showTooltip == storeUiState.showTooltip;
    }

    @Override
    public int hashCode() {
        // A null bitmap or detectedObjects adds 0 instead of throwing.
        int result = this.bitmap == null ? 0 : this.bitmap.hashCode();
        int result2 = ((result * 31) + (this.detectedObjects == null ? 0 : this.detectedObjects.hashCode())) * 31;
        return q4.c_2.g(this.navigateToResult, q4.c_2.g(this.isRemoving, q4.c_2.g(this.isScanning, e8.s_2.d(this.suggestedObjectIds, result2, 31), 31), 31), 31) + Boolean.hashCode(this.showTooltip);
    }

    @Override
    public String toString() {
        return "UiState(bitmap=" + this.bitmap + ", detectedObjects=" + ((Object) this.detectedObjects) + ", suggestedObjectIds=" + ((Object) this.suggestedObjectIds) + ", isScanning=" + this.isScanning + ", isRemoving=" + this.isRemoving + ", navigateToResult=" + this.navigateToResult + ", showTooltip=" + this.showTooltip + ")";
    }
}
