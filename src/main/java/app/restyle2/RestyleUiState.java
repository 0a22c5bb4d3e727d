/*
 * Immutable snapshot of the restyle screen: image paths, selected and available styles, save
 * outcome, loading and error flags, and remaining save count. Updates never mutate it. The static
 * copy builds a new instance from a bit mask, and coroutines swap the result into
 * RestyleViewModel's state flow with compareAndSet. Because equals covers all ten fields, a copy
 * that changes nothing equals the old state, so StateFlow treats it as no change.
 */
package app.restyle2;


import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;



import java.util.List;

import ixvelio.app.remove.data.SaveImageResult;

public final class RestyleUiState {
    public final List availableStyles;
    /**
     * Null means no count has been set yet; AvailableSaveCountCollector fills it in.
     */
    public final Integer availableSaveCount;
    /**
     * No copy argument sets errorCode, so copy can only keep it or clear it, and a non-null code
     * comes only from the full constructor.
     */
    public final Integer errorCode;
    public final boolean isLoading;
    public final Integer loadingMessageResId;
    public final String originalImagePath;
    public final String restyledImagePath;
    public final boolean saved;
    public final SaveImageResult saveResult;
    public final String selectedStyle;

    /**
     * Starts with no styles, no save result, no loading message, no error or save count, and both
     * flags false.
     */
    public RestyleUiState() {
        this("", "", "", EmptyList.INSTANCE, null, false, false, null, null, null);
    }

    /**
     * The three strings and the list must be non-null; the other object fields may be null.
     */
    public RestyleUiState(String originalImagePath, String restyledImagePath, String selectedStyle, List availableStyles, SaveImageResult saveResult, boolean saved, boolean isLoading, Integer loadingMessageResId, Integer errorCode, Integer availableSaveCount) {
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(restyledImagePath, "restyledImagePath");
        Intrinsics.checkNotNullParameter(selectedStyle, "selectedStyle");
        Intrinsics.checkNotNullParameter(availableStyles, "availableStyles");
        this.originalImagePath = originalImagePath;
        this.restyledImagePath = restyledImagePath;
        this.selectedStyle = selectedStyle;
        this.availableStyles = availableStyles;
        this.saveResult = saveResult;
        this.saved = saved;
        this.isLoading = isLoading;
        this.loadingMessageResId = loadingMessageResId;
        this.errorCode = errorCode;
        this.availableSaveCount = availableSaveCount;
    }

    // each set bit of mask keeps the field's current value; errorCode is either kept or cleared
    public static RestyleUiState copy(RestyleUiState state, String originalImagePath, String restyledImagePath, String selectedStyle, List availableStyles, SaveImageResult saveResult, boolean saved, boolean isLoading, Integer loadingMessageResId, Integer availableSaveCount, int mask) {
        // Bits by field: 1 originalImagePath, 2 restyledImagePath, 4 selectedStyle, 8
        // availableStyles, 16 saveResult, 32 saved, 64 isLoading, 128 loadingMessageResId, 256
        // errorCode, 512 availableSaveCount. For example, mask 975 (all but 16 and 32) keeps
        // everything except saveResult and saved, so the isLoading argument passed with it is
        // ignored.
        String newOriginalImagePath = (mask & 1) != 0 ? state.originalImagePath : originalImagePath;
        String newRestyledImagePath = (mask & 2) != 0 ? state.restyledImagePath : restyledImagePath;
        String newSelectedStyle = (mask & 4) != 0 ? state.selectedStyle : selectedStyle;
        List newAvailableStyles = (mask & 8) != 0 ? state.availableStyles : availableStyles;
        SaveImageResult newSaveResult = (mask & 16) != 0 ? state.saveResult : saveResult;
        boolean newSaved = (mask & 32) != 0 ? state.saved : saved;
        boolean newIsLoading = (mask & 64) != 0 ? state.isLoading : isLoading;
        Integer newLoadingMessageResId = (mask & 128) != 0 ? state.loadingMessageResId : loadingMessageResId;
        // Masks 511, 1022 and 975 all include 256, so those updates keep the current error.
        Integer newErrorCode = (mask & 256) != 0 ? state.errorCode : null;
        Integer newAvailableSaveCount = (mask & 512) != 0 ? state.availableSaveCount : availableSaveCount;
        state.getClass();
        // A null argument for a non-nullable field whose bit is clear throws here instead of
        // reaching the constructor.
        Intrinsics.checkNotNullParameter(newOriginalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(newRestyledImagePath, "restyledImagePath");
        Intrinsics.checkNotNullParameter(newSelectedStyle, "selectedStyle");
        Intrinsics.checkNotNullParameter(newAvailableStyles, "availableStyles");
        return new RestyleUiState(newOriginalImagePath, newRestyledImagePath, newSelectedStyle, newAvailableStyles, newSaveResult, newSaved, newIsLoading, newLoadingMessageResId, newErrorCode, newAvailableSaveCount);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestyleUiState)) {
            return false;
        }
        RestyleUiState other = (RestyleUiState) obj;
        // Compares all ten fields, using null-safe equality for the nullable ones.
        return Intrinsics.areEqual(this.originalImagePath, other.originalImagePath) && Intrinsics.areEqual(this.restyledImagePath, other.restyledImagePath) && Intrinsics.areEqual(this.selectedStyle, other.selectedStyle) && Intrinsics.areEqual(this.availableStyles, other.availableStyles) && Intrinsics.areEqual(this.saveResult, other.saveResult) && this.saved == other.saved && this.isLoading == other.isLoading && Intrinsics.areEqual(this.loadingMessageResId, other.loadingMessageResId) && Intrinsics.areEqual(this.errorCode, other.errorCode) && Intrinsics.areEqual(this.availableSaveCount, other.availableSaveCount);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor parameter order with multiplier 31, using the helper
        // calls for the strings, list and flags; a null saveResult or null Integer adds 0.
        int stylesHash = e8.s_2.d(this.availableStyles, e8.s_2.d(this.selectedStyle, e8.s_2.d(this.restyledImagePath, this.originalImagePath.hashCode() * 31, 31), 31), 31);
        SaveImageResult saveResult = this.saveResult;
        int flagsHash = q4.c_2.g(this.isLoading, q4.c_2.g(this.saved, (stylesHash + (saveResult == null ? 0 : saveResult.hashCode())) * 31, 31), 31);
        Integer loadingMessageResId = this.loadingMessageResId;
        int messageHash = (flagsHash + (loadingMessageResId == null ? 0 : loadingMessageResId.hashCode())) * 31;
        Integer errorCode = this.errorCode;
        int errorHash = (messageHash + (errorCode == null ? 0 : errorCode.hashCode())) * 31;
        Integer availableSaveCount = this.availableSaveCount;
        return errorHash + (availableSaveCount != null ? availableSaveCount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all ten fields in constructor order.
        return "RestyleUIState(originalImagePath=" + this.originalImagePath + ", restyledImagePath=" + this.restyledImagePath + ", selectedStyle=" + this.selectedStyle + ", availableStyles=" + this.availableStyles + ", saveResult=" + this.saveResult + ", saved=" + this.saved + ", isLoading=" + this.isLoading + ", loadingMessageResId=" + this.loadingMessageResId + ", errorCode=" + this.errorCode + ", availableSaveCount=" + this.availableSaveCount + ")";
    }
}
