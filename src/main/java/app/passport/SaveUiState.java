/*
 * Immutable state for the save screen: whether the user is pro, up to four saved image variants
 * and a print template as URIs, a flag for the saved message, and descriptive strings for ratio,
 * dpi, extension and size. copy$default can change only the message flag, and it rebuilds the
 * object with every other field kept. equals and hashCode cover all eleven fields.
 */
package app.passport;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

public final class SaveUiState {
    public final String dpi;
    public final String extension;
    public final boolean isProUser;
    public final Uri savedImagePrintTemplate;
    public final Uri savedImageVariant1;
    public final Uri savedImageVariant2;
    public final Uri savedImageVariant3;
    public final Uri savedImageVariant4;
    public final String size;
    public final boolean showSavedMessage;
    public final String ratio;

    /**
     * No argument is null-checked, so every Uri and String field may be null. SaveViewModel starts
     * with all of them null except extension.
     */
    public SaveUiState(boolean isProUser, Uri savedImageVariant1, Uri savedImageVariant2, Uri savedImageVariant3, Uri savedImageVariant4, Uri savedImagePrintTemplate, boolean showSavedMessage, String ratio, String dpi, String extension, String size) {
        this.isProUser = isProUser;
        this.savedImageVariant1 = savedImageVariant1;
        this.savedImageVariant2 = savedImageVariant2;
        this.savedImageVariant3 = savedImageVariant3;
        this.savedImageVariant4 = savedImageVariant4;
        this.savedImagePrintTemplate = savedImagePrintTemplate;
        this.showSavedMessage = showSavedMessage;
        this.ratio = ratio;
        this.dpi = dpi;
        this.extension = extension;
        this.size = size;
    }

    /**
     * Unlike a full copy, only showSavedMessage can differ from the source, so toggling the saved
     * message never touches the image URIs or the pro status.
     */
    public static SaveUiState copy$default(SaveUiState saveUiState, boolean showSavedMessage) {
        boolean isProUser = saveUiState.isProUser;
        Uri savedImageVariant1 = saveUiState.savedImageVariant1;
        Uri savedImageVariant2 = saveUiState.savedImageVariant2;
        Uri savedImageVariant3 = saveUiState.savedImageVariant3;
        Uri savedImageVariant4 = saveUiState.savedImageVariant4;
        Uri savedImagePrintTemplate = saveUiState.savedImagePrintTemplate;
        String ratio = saveUiState.ratio;
        String dpi = saveUiState.dpi;
        String extension = saveUiState.extension;
        String size = saveUiState.size;

        saveUiState.getClass();
        return new SaveUiState(isProUser, savedImageVariant1, savedImageVariant2, savedImageVariant3, savedImageVariant4, savedImagePrintTemplate, showSavedMessage, ratio, dpi, extension, size);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaveUiState)) {
            return false;
        }
        SaveUiState saveUiState = (SaveUiState) obj;
        // Compares the two booleans directly and every nullable field with Intrinsics.areEqual,
        // which treats two nulls as equal and otherwise defers to equals. A change to any one
        // field therefore makes two states unequal.
        return this.isProUser == saveUiState.isProUser && Intrinsics.areEqual(this.savedImageVariant1, saveUiState.savedImageVariant1) && Intrinsics.areEqual(this.savedImageVariant2, saveUiState.savedImageVariant2) && Intrinsics.areEqual(this.savedImageVariant3, saveUiState.savedImageVariant3) && Intrinsics.areEqual(this.savedImageVariant4, saveUiState.savedImageVariant4) && Intrinsics.areEqual(this.savedImagePrintTemplate, saveUiState.savedImagePrintTemplate) && this.showSavedMessage == saveUiState.showSavedMessage && Intrinsics.areEqual(this.ratio, saveUiState.ratio) && Intrinsics.areEqual(this.dpi, saveUiState.dpi) && Intrinsics.areEqual(this.extension, saveUiState.extension) && Intrinsics.areEqual(this.size, saveUiState.size);
    }

    public final int hashCode() {
        // Folds the fields in declaration order with a multiplier of 31, and each null adds 0. For
        // example, isProUser true gives Boolean.hashCode 1231, and times 31 that is 38161. A null
        // first variant then leaves 38161 * 31 = 1182991 before the second variant is added.
        int hashCode = Boolean.hashCode(this.isProUser) * 31;
        Uri uri = this.savedImageVariant1;
        int hashCode2 = (hashCode + (uri == null ? 0 : uri.hashCode())) * 31;
        Uri uri2 = this.savedImageVariant2;
        int hashCode3 = (hashCode2 + (uri2 == null ? 0 : uri2.hashCode())) * 31;
        Uri uri3 = this.savedImageVariant3;
        int hashCode4 = (hashCode3 + (uri3 == null ? 0 : uri3.hashCode())) * 31;
        Uri uri4 = this.savedImageVariant4;
        int hashCode5 = (hashCode4 + (uri4 == null ? 0 : uri4.hashCode())) * 31;
        Uri uri5 = this.savedImagePrintTemplate;
        // The showSavedMessage term is mixed in through a helper call rather than inline, between
        // the print template term and the ratio term.
        int messageHash = q4.c_2.g(this.showSavedMessage, (hashCode5 + (uri5 == null ? 0 : uri5.hashCode())) * 31, 31);
        String ratio = this.ratio;
        int hashCode6 = (messageHash + (ratio == null ? 0 : ratio.hashCode())) * 31;
        String dpi = this.dpi;
        int hashCode7 = (hashCode6 + (dpi == null ? 0 : dpi.hashCode())) * 31;
        String extension = this.extension;
        int hashCode8 = (hashCode7 + (extension == null ? 0 : extension.hashCode())) * 31;
        String size = this.size;
        return hashCode8 + (size != null ? size.hashCode() : 0);
    }

    public final String toString() {
        // Prints every field under the label UiState, the same prefix PassportUiState uses, so
        // logged states are told apart by their fields rather than by the label.
        StringBuilder sb = new StringBuilder("UiState(isProUser=");
        sb.append(this.isProUser);
        sb.append(", savedImageVariant1=");
        sb.append(this.savedImageVariant1);
        sb.append(", savedImageVariant2=");
        sb.append(this.savedImageVariant2);
        sb.append(", savedImageVariant3=");
        sb.append(this.savedImageVariant3);
        sb.append(", savedImageVariant4=");
        sb.append(this.savedImageVariant4);
        sb.append(", savedImagePrintTemplate=");
        sb.append(this.savedImagePrintTemplate);
        sb.append(", showSavedMessage=");
        sb.append(this.showSavedMessage);
        sb.append(", ratio=");
        sb.append(this.ratio);
        sb.append(", dpi=");
        sb.append(this.dpi);
        sb.append(", extension=");
        sb.append(this.extension);
        sb.append(", size=");
        return a2.t_2.k(sb, this.size, ")");
    }
}
