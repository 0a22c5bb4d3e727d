/*
 * Immutable UI model pairing the result of saving an image with whether the save popup should be
 * shown. EditorSaveContinuation publishes it with the flag set to true.
 */
package editor.ui;

import kotlin.jvm.internal.Intrinsics;
import ixvelio.app.remove.data.SaveImageResult;

public final class EditorSaveGalleryUiModel {
    /**
     * May be null, and both equals and hashCode accept that.
     */
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    public EditorSaveGalleryUiModel(SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup) {
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EditorSaveGalleryUiModel)) return false;
        EditorSaveGalleryUiModel model = (EditorSaveGalleryUiModel) o;
        if (!Intrinsics.areEqual(saveImageResult, model.saveImageResult)) return false;
        return shouldShowSaveImagePopup == model.shouldShowSaveImagePopup;
    }

    @Override
    public int hashCode() {
        // A null result hashes as 0. For example, (null, true) gives 0 * 31 + 1231 = 1231, since
        // Boolean.hashCode(true) is 1231.
        int result = (saveImageResult == null ? 0 : saveImageResult.hashCode());
        return (result * 31) + Boolean.hashCode(shouldShowSaveImagePopup);
    }

    @Override
    public String toString() {
        return "EditorSaveGalleryUiModel(saveImageResult=" + saveImageResult +
                ", shouldShowSaveImagePopup=" + shouldShowSaveImagePopup + ")";
    }
}
