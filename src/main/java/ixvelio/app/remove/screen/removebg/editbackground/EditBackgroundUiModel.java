/*
 * Immutable snapshot of the edit-background screen: bitmap, background groups, selected tab and
 * item, opacity and blur, loading and save state, object and background transforms, and the save
 * count. New states come from copy, where a bit mask picks, field by field, between the source
 * model's value and the one passed in. equals and hashCode cover all twelve fields, which matters
 * when the model sits in a MutableStateFlow, whose compareAndSet and conflation go by equality.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.graphics.Bitmap;

import java.util.List;

import e8.s_2;
import app.uistate.ProgressLoadingState;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import ixvelio.app.remove.data.SaveImageResult;
import app.transform.SnapTransformInfo;

public final class EditBackgroundUiModel {

    public final Bitmap editBitmap;

    public final List<BackgroundGroup> backgroundTypes;

    public final int selectedTabIndex;

    /**
     * Held as a raw Pair and compared with Pair equality, so both components must match.
     */
    public final Pair selectedItemId;

    /**
     * Opacity and blur are compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f
     * differ.
     */
    public final float opacity;

    public final float blur;

    public final ProgressLoadingState progressLoading;

    public final SaveImageResult saveImageResult;

    public final boolean shouldShowSaveImagePopup;

    public final SnapTransformInfo objectInfo;

    public final SnapTransformInfo backgroundInfo;

    /**
     * Nullable; a null count hashes to 0 and prints as "null".
     */
    public final Integer availableSaveCount;

    /**
     * Parameters follow field order, which is also the copy mask's bit order: bitmap 1, list 2,
     * tab 4, item 8, opacity 16, blur 32, loading 64, save result 128, popup flag 256, object
     * transform 512, background transform 1024, count 2048.
     */
    public EditBackgroundUiModel(Bitmap bitmap, List list, int i, Pair itemId,
                                 float f, float f2, ProgressLoadingState progressLoadingState,
                                 SaveImageResult saveImageResult, boolean z,
                                 SnapTransformInfo snapTransformInfo,
                                 SnapTransformInfo snapTransformInfo2, Integer num) {
        this.editBitmap = bitmap;
        this.backgroundTypes = list;
        this.selectedTabIndex = i;
        this.selectedItemId = itemId;
        this.opacity = f;
        this.blur = f2;
        this.progressLoading = progressLoadingState;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = z;
        this.objectInfo = snapTransformInfo;
        this.backgroundInfo = snapTransformInfo2;
        this.availableSaveCount = num;
    }

    // The view model's name for copy: the same mask rule.
    public static EditBackgroundUiModel copy$default(EditBackgroundUiModel editBackgroundUiModel, Bitmap bitmap,
                                             List list, int i, Pair itemId,
                                             float f, float f2, ProgressLoadingState progressLoadingState,
                                             SaveImageResult saveImageResult, boolean z,
                                             SnapTransformInfo snapTransformInfo,
                                             SnapTransformInfo snapTransformInfo2, Integer num, int i2) {
        // Forwards every argument and the mask unchanged, so both names give identical results.
        return copy(editBackgroundUiModel, bitmap, list, i, itemId, f, f2, progressLoadingState, saveImageResult, z, snapTransformInfo, snapTransformInfo2, num, i2);
    }

    // Each set bit in the mask keeps the matching value of the source model
    public static EditBackgroundUiModel copy(EditBackgroundUiModel editBackgroundUiModel, Bitmap bitmap,
                                             List list, int i, Pair itemId,
                                             float f, float f2, ProgressLoadingState progressLoadingState,
                                             SaveImageResult saveImageResult, boolean z,
                                             SnapTransformInfo snapTransformInfo,
                                             SnapTransformInfo snapTransformInfo2, Integer num, int i2) {
        // Example: mask 2047 is 2048 − 1 and sets every bit from 1 to 1024, so all fields but
        // availableSaveCount come from the source and only num is taken; mask 0 takes every passed
        // value, nulls and zeros included.
        return new EditBackgroundUiModel(
                (i2 & 1) != 0 ? editBackgroundUiModel.editBitmap : bitmap,
                (i2 & 2) != 0 ? editBackgroundUiModel.backgroundTypes : list,
                (i2 & 4) != 0 ? editBackgroundUiModel.selectedTabIndex : i,
                (i2 & 8) != 0 ? editBackgroundUiModel.selectedItemId : itemId,
                (i2 & 16) != 0 ? editBackgroundUiModel.opacity : f,
                (i2 & 32) != 0 ? editBackgroundUiModel.blur : f2,
                (i2 & 64) != 0 ? editBackgroundUiModel.progressLoading : progressLoadingState,
                (i2 & 128) != 0 ? editBackgroundUiModel.saveImageResult : saveImageResult,
                (i2 & 256) != 0 ? editBackgroundUiModel.shouldShowSaveImagePopup : z,
                (i2 & 512) != 0 ? editBackgroundUiModel.objectInfo : snapTransformInfo,
                (i2 & 1024) != 0 ? editBackgroundUiModel.backgroundInfo : snapTransformInfo2,
                (i2 & 2048) != 0 ? editBackgroundUiModel.availableSaveCount : num);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditBackgroundUiModel)) {
            return false;
        }
        EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) obj;
        // Fields are checked in declaration order and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.editBitmap, editBackgroundUiModel.editBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundTypes, editBackgroundUiModel.backgroundTypes)) {
            return false;
        }
        if (this.selectedTabIndex != editBackgroundUiModel.selectedTabIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedItemId, editBackgroundUiModel.selectedItemId)) {
            return false;
        }
        if (Float.compare(this.opacity, editBackgroundUiModel.opacity) != 0) {
            return false;
        }
        if (Float.compare(this.blur, editBackgroundUiModel.blur) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, editBackgroundUiModel.progressLoading)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveImageResult, editBackgroundUiModel.saveImageResult)) {
            return false;
        }
        if (this.shouldShowSaveImagePopup != editBackgroundUiModel.shouldShowSaveImagePopup) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectInfo, editBackgroundUiModel.objectInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundInfo, editBackgroundUiModel.backgroundInfo)) {
            return false;
        }
        return Intrinsics.areEqual(this.availableSaveCount, editBackgroundUiModel.availableSaveCount);
    }

    public final int hashCode() {
        int i = 0;
        Bitmap bitmap = this.editBitmap;
        // Starts from the bitmap and folds each later field in by multiplying the running value by
        // 31, with every null field contributing 0.
        int hashCode = (bitmap == null ? 0 : bitmap.hashCode()) * 31;
        List list = this.backgroundTypes;
        int b2 = (s_2.b(this.selectedTabIndex, (hashCode + (list == null ? 0 : list.hashCode())) * 31, 31) + (this.selectedItemId == null ? 0 : this.selectedItemId.hashCode())) * 31;
        int e = (q4.c_2.e(this.blur, q4.c_2.e(this.opacity, b2, 31), 31) + (this.progressLoading == null ? 0 : this.progressLoading.hashCode())) * 31;
        SaveImageResult saveImageResult = this.saveImageResult;
        int hashCode2 = (e + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
        int i4 = q4.c_2.g(this.shouldShowSaveImagePopup, hashCode2, 31);
        SnapTransformInfo snapTransformInfo = this.objectInfo;
        int hashCode3 = (i4 + (snapTransformInfo == null ? 0 : snapTransformInfo.hashCode())) * 31;
        SnapTransformInfo snapTransformInfo2 = this.backgroundInfo;
        int hashCode4 = (hashCode3 + (snapTransformInfo2 == null ? 0 : snapTransformInfo2.hashCode())) * 31;
        Integer num = this.availableSaveCount;
        if (num != null) {
            i = num.hashCode();
        }
        // The count is added last, without a further multiplication by 31.
        return hashCode4 + i;
    }

    public final String toString() {
        // Lists all twelve fields in declaration order, the bitmap through its own toString.
        return "EditBackgroundUiModel(editBitmap=" + this.editBitmap + ", backgroundTypes=" + this.backgroundTypes + ", selectedTabIndex=" + this.selectedTabIndex + ", selectedItemId=" + this.selectedItemId + ", opacity=" + this.opacity + ", blur=" + this.blur + ", progressLoading=" + this.progressLoading + ", saveImageResult=" + this.saveImageResult + ", shouldShowSaveImagePopup=" + this.shouldShowSaveImagePopup + ", objectInfo=" + this.objectInfo + ", backgroundInfo=" + this.backgroundInfo + ", availableSaveCount=" + this.availableSaveCount + ")";
    }
}
