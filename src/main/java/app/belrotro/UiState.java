/*
 * Immutable snapshot of a screen's before and after bitmaps plus a flag for showing a saved
 * message, compared by value so two snapshots with the same bitmaps and flag are equal.
 */
package app.belrotro;

import android.graphics.Bitmap;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {

    public final Bitmap afterImage;

    public final Bitmap beforeImage;
    public final boolean showSavedMessage;

    public UiState(Bitmap beforeImage, Bitmap afterImage, boolean showSavedMessage) {
        this.beforeImage = beforeImage;
        this.afterImage = afterImage;
        this.showSavedMessage = showSavedMessage;
    }

    // Bits of mask select which values are taken from uiState instead of the arguments.
    public static UiState copy$default(UiState uiState, Bitmap beforeImage, Bitmap afterImage, boolean showSavedMessage, int mask) {
        // Example: mask 3 keeps both bitmaps from uiState and takes only showSavedMessage from the
        // argument, while mask 0 takes every value from the arguments.
        if ((mask & 1) != 0) {
            beforeImage = uiState.beforeImage;
        }
        if ((mask & 2) != 0) {
            afterImage = uiState.afterImage;
        }
        if ((mask & 4) != 0) {
            showSavedMessage = uiState.showSavedMessage;
        }
        // With mask 0, uiState is never read above, so this call still throws NullPointerException
        // when uiState is null.
        uiState.getClass();
        return new UiState(beforeImage, afterImage, showSavedMessage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        Bitmap ownBefore = this.beforeImage;
        Bitmap otherBefore = uiState.beforeImage;
        // areEqual treats two null bitmaps as equal and otherwise defers to the bitmap's own
        // equals.
        if (!Intrinsics.areEqual(ownBefore, otherBefore)) {
            return false;
        }
        Bitmap ownAfter = this.afterImage;
        Bitmap otherAfter = uiState.afterImage;
        return Intrinsics.areEqual(ownAfter, otherAfter) && this.showSavedMessage == uiState.showSavedMessage;
    }

    @Override
    public int hashCode() {
        Bitmap before = this.beforeImage;
        // Null bitmaps hash as 0, and the fields fold in as (before*31 + after)*31 + flag,
        // covering the same fields that equals compares.
        int hashCode = (before == null ? 0 : before.hashCode()) * 31;
        Bitmap after = this.afterImage;
        return ((hashCode + (after != null ? after.hashCode() : 0)) * 31) + Boolean.hashCode(this.showSavedMessage);
    }

    @Override
    public String toString() {
        return "UiState(beforeImage=" + this.beforeImage + ", afterImage=" + this.afterImage + ", showSavedMessage=" + this.showSavedMessage + ")";
    }
}
