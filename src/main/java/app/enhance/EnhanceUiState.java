/*
 * Immutable snapshot of the enhance screen, published through EnhanceViewModel's MutableStateFlow
 * and replaced whole on each change. Writers never mutate it: they call the static copy with a bit
 * mask that chooses, per field, whether to keep the old value or take the argument. Value-based
 * equals and hashCode let the flow treat an identical snapshot as unchanged.
 */
package app.enhance;



import kotlin.jvm.internal.Intrinsics;


public final class EnhanceUiState {
    public final String inputPath;
    /**
     * Null until a result exists; EnhanceViewModel.saveImage does nothing while this is null.
     */
    public final String outputPath;
    public final boolean isLoading;
    /**
     * EnhanceViewModel starts this at 2.
     */
    public final int zoomFactor;
    public final boolean showImageSavedMessage;
    public final boolean isProUser;

    public EnhanceUiState(String inputPath, String outputPath, boolean isLoading, int zoomFactor, boolean showImageSavedMessage, boolean isProUser) {
        this.inputPath = inputPath;
        this.outputPath = outputPath;
        this.isLoading = isLoading;
        this.zoomFactor = zoomFactor;
        this.showImageSavedMessage = showImageSavedMessage;
        this.isProUser = isProUser;
    }

    /**
     * Each set mask bit keeps the source's field and each clear bit takes the argument: 1
     * inputPath, 2 outputPath, 4 isLoading, 8 zoomFactor, 16 showImageSavedMessage, 32 isProUser.
     * For example, 47 is 1+2+4+8+32, so only showImageSavedMessage comes from the argument, while
     * 31 replaces only isProUser. With mask 0, every argument is used as given.
     */
    public static EnhanceUiState copy(EnhanceUiState enhanceUiState, String inputPath, String outputPath, boolean isLoading, int zoomFactor, boolean showImageSavedMessage, boolean isProUser, int mask) {
        if ((mask & 1) != 0) {
            inputPath = enhanceUiState.inputPath;
        }
        if ((mask & 2) != 0) {
            outputPath = enhanceUiState.outputPath;
        }
        if ((mask & 4) != 0) {
            isLoading = enhanceUiState.isLoading;
        }
        if ((mask & 8) != 0) {
            zoomFactor = enhanceUiState.zoomFactor;
        }
        if ((mask & 16) != 0) {
            showImageSavedMessage = enhanceUiState.showImageSavedMessage;
        }
        if ((mask & 32) != 0) {
            isProUser = enhanceUiState.isProUser;
        }
        // Dereferences the source so that a null source throws even when mask is 0 and no field
        // was read.
        enhanceUiState.getClass();
        return new EnhanceUiState(inputPath, outputPath, isLoading, zoomFactor, showImageSavedMessage, isProUser);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnhanceUiState)) {
            return false;
        }
        EnhanceUiState enhanceUiState = (EnhanceUiState) obj;
        // Paths are compared null-safely, so two states with both paths null are equal.
        return Intrinsics.areEqual(this.inputPath, enhanceUiState.inputPath) && Intrinsics.areEqual(this.outputPath, enhanceUiState.outputPath) && this.isLoading == enhanceUiState.isLoading && this.zoomFactor == enhanceUiState.zoomFactor && this.showImageSavedMessage == enhanceUiState.showImageSavedMessage && this.isProUser == enhanceUiState.isProUser;
    }

    public final int hashCode() {
        String input = this.inputPath;
        int hashCode = (input == null ? 0 : input.hashCode()) * 31;
        String output = this.outputPath;
        // A null path contributes 0, and each field is folded in with multiplier 31 in declaration
        // order.
        return Boolean.hashCode(this.isProUser) + q4.c_2.g(this.showImageSavedMessage, e8.s_2.b(this.zoomFactor, q4.c_2.g(this.isLoading, (hashCode + (output != null ? output.hashCode() : 0)) * 31, 31), 31), 31);
    }

    public final String toString() {
        // The text starts with "UiState(", not the class name.
        StringBuilder sb = new StringBuilder("UiState(inputPath=");
        sb.append(this.inputPath);
        sb.append(", outputPath=");
        sb.append(this.outputPath);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", zoomFactor=");
        sb.append(this.zoomFactor);
        sb.append(", showImageSavedMessage=");
        sb.append(this.showImageSavedMessage);
        sb.append(", isProUser=");
        sb.append(this.isProUser);
        sb.append(")");
        return sb.toString();
    }
}
