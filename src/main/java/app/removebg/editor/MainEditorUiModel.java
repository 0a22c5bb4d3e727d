/*
 * Immutable UI state of the background-removal editor: the editing and mask bitmaps, the crop
 * rectangle, the bitmaps' file paths, the brush mode, the latest save result, whether the save
 * popup is shown, and the save count. No field is ever reassigned. copy$default builds a new
 * instance, and a bitmask chooses which fields come from the old one. Writers publish the result
 * through the view model's MutableStateFlow, whose compareAndSet and change detection rely on the
 * equals defined here.
 */
package app.removebg.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import ixvelio.app.remove.data.SaveImageResult;
import kotlin.jvm.internal.Intrinsics;

public final class MainEditorUiModel {

    public final Bitmap editingBitmap;

    public final Bitmap maskBitmap;

    public final Rect cropRect;

    public final String editingBitmapPath;

    public final String maskBitmapPath;

    public final BrushMode brushMode;

    public final SaveImageResult saveImageResult;

    public final boolean shouldShowSaveImagePopup;

    public final Integer availableSaveCount;

    /**
     * Default state: every nullable field is null, the brush mode is ERASE, the popup flag is
     * false and availableSaveCount is null.
     */
    public MainEditorUiModel() {
        this(null, null, null, null, null, BrushMode.ERASE, null, false, null);
    }

    public MainEditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, Integer availableSaveCount) {
        this.editingBitmap = editingBitmap;
        this.maskBitmap = maskBitmap;
        this.cropRect = cropRect;
        this.editingBitmapPath = editingBitmapPath;
        this.maskBitmapPath = maskBitmapPath;
        this.brushMode = brushMode;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
        this.availableSaveCount = availableSaveCount;
    }

    /**
     * Each set bit in mask (1, 2, 4 up to 256) keeps the matching field from mainEditorUiModel in
     * place of the argument; a cleared bit takes the argument. Example: mask 255 keeps the first
     * eight fields and uses num for availableSaveCount, while mask 511 yields a copy equal to the
     * source. mainEditorUiModel is dereferenced only for set bits, so it must be non-null whenever
     * mask is non-zero.
     */
    public static MainEditorUiModel copy$default(MainEditorUiModel mainEditorUiModel, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, BrushMode brushMode, SaveImageResult saveImageResult, boolean z, Integer num, int mask) {
        Bitmap bitmap3 = (mask & 1) != 0 ? mainEditorUiModel.editingBitmap : bitmap;
        Bitmap bitmap4 = (mask & 2) != 0 ? mainEditorUiModel.maskBitmap : bitmap2;
        Rect rect2 = (mask & 4) != 0 ? mainEditorUiModel.cropRect : rect;
        String str3 = (mask & 8) != 0 ? mainEditorUiModel.editingBitmapPath : str;
        String str4 = (mask & 16) != 0 ? mainEditorUiModel.maskBitmapPath : str2;
        BrushMode brushMode2 = (mask & 32) != 0 ? mainEditorUiModel.brushMode : brushMode;
        SaveImageResult saveImageResult2 = (mask & 64) != 0 ? mainEditorUiModel.saveImageResult : saveImageResult;
        boolean z2 = (mask & 128) != 0 ? mainEditorUiModel.shouldShowSaveImagePopup : z;
        Integer num2 = (mask & 256) != 0 ? mainEditorUiModel.availableSaveCount : num;
        return new MainEditorUiModel(bitmap3, bitmap4, rect2, str3, str4, brushMode2, saveImageResult2, z2, num2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MainEditorUiModel)) {
            return false;
        }
        MainEditorUiModel mainEditorUiModel = (MainEditorUiModel) obj;
        // Every field takes part in the comparison. Bitmap does not override equals, so two models
        // holding different Bitmap objects with identical pixels are not equal, while Rect is
        // compared by its coordinates.
        return Intrinsics.areEqual(this.editingBitmap, mainEditorUiModel.editingBitmap) && Intrinsics.areEqual(this.maskBitmap, mainEditorUiModel.maskBitmap) && Intrinsics.areEqual(this.cropRect, mainEditorUiModel.cropRect) && Intrinsics.areEqual(this.editingBitmapPath, mainEditorUiModel.editingBitmapPath) && Intrinsics.areEqual(this.maskBitmapPath, mainEditorUiModel.maskBitmapPath) && this.brushMode == mainEditorUiModel.brushMode && Intrinsics.areEqual(this.saveImageResult, mainEditorUiModel.saveImageResult) && this.shouldShowSaveImagePopup == mainEditorUiModel.shouldShowSaveImagePopup && Intrinsics.areEqual(this.availableSaveCount, mainEditorUiModel.availableSaveCount);
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.editingBitmap;
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        Bitmap bitmap2 = this.maskBitmap;
        int hashCode2 = (hashCode + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hashCode3 = (hashCode2 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.editingBitmapPath;
        int hashCode4 = (hashCode3 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.maskBitmapPath;
        // Fields are folded in declaration order with factor 31, and each null counts as 0.
        // brushMode is the one field with no null check, so a model built with a null brush mode
        // throws here.
        int hashCode5 = (this.brushMode.hashCode() + ((hashCode4 + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int combined = q4.c_2.g(this.shouldShowSaveImagePopup, (hashCode5 + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31, 31);
        Integer num = this.availableSaveCount;
        return combined + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MainEditorUiModel(editingBitmap=" + this.editingBitmap + ", maskBitmap=" + this.maskBitmap + ", cropRect=" + this.cropRect + ", editingBitmapPath=" + this.editingBitmapPath + ", maskBitmapPath=" + this.maskBitmapPath + ", brushMode=" + this.brushMode + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", availableSaveCount=" + this.availableSaveCount + ")";
    }
}
