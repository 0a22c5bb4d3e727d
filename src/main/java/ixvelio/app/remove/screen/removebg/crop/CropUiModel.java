/*
 * Immutable snapshot of the crop screen's state: the selectable ratios, the cropped image and mask
 * with their file paths, the crop rectangle and an optional loading state. Updates go through
 * copy, which builds a new instance and takes the chosen fields from the old one. A state flow
 * therefore sees a new value whenever any field changes. Only ratios must be non-null.
 * CropUiStateCoroutine treats a null loading state as no dialog and acts on the bitmaps only when
 * both are present.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.uistate.ProgressLoadingState;

public final class CropUiModel {
    public final Bitmap croppedBitmap;
    public final String croppedBitmapPath;
    public final Bitmap croppedMaskBitmap;
    public final String croppedMaskBitmapPath;
    public final Rect cropRect;
    public final ProgressLoadingState progressLoading;
    public final List ratios;

    public CropUiModel(
            List ratios, Bitmap bitmap, Bitmap maskBitmap, Rect rect, String bitmapPath, String maskBitmapPath, ProgressLoadingState progressLoading) {
        // Throws if ratios is null. An empty list is allowed, and the initial state in
        // CropViewModel starts with one.
        Intrinsics.checkNotNullParameter(ratios, "ratios");
        this.ratios = ratios;
        this.croppedBitmap = bitmap;
        this.croppedMaskBitmap = maskBitmap;
        this.cropRect = rect;
        this.croppedBitmapPath = bitmapPath;
        this.croppedMaskBitmapPath = maskBitmapPath;
        this.progressLoading = progressLoading;
    }

    // Each bit of mask marks an argument to take from cropUiModel instead.
    public static CropUiModel copy(
            CropUiModel cropUiModel,
            List ratios,
            Bitmap bitmap,
            Bitmap maskBitmap,
            Rect rect,
            String bitmapPath,
            String maskBitmapPath,
            ProgressLoadingState progressLoading,
            int mask) {
        // Bits by field: 1 ratios, 2 croppedBitmap, 4 croppedMaskBitmap, 8 cropRect, 16
        // croppedBitmapPath, 32 croppedMaskBitmapPath, 64 progressLoading. For example, mask 126
        // sets every bit except 1, so only the ratios come from the arguments and the other six
        // fields are kept.
        List newRatios = ratios;
        if ((mask & 1) != 0) {
            newRatios = cropUiModel.ratios;
        }
        if ((mask & 2) != 0) {
            bitmap = cropUiModel.croppedBitmap;
        }
        Bitmap newBitmap = bitmap;
        if ((mask & 4) != 0) {
            maskBitmap = cropUiModel.croppedMaskBitmap;
        }
        Bitmap newMaskBitmap = maskBitmap;
        if ((mask & 8) != 0) {
            rect = cropUiModel.cropRect;
        }
        Rect newRect = rect;
        if ((mask & 16) != 0) {
            bitmapPath = cropUiModel.croppedBitmapPath;
        }
        String newBitmapPath = bitmapPath;
        if ((mask & 32) != 0) {
            maskBitmapPath = cropUiModel.croppedMaskBitmapPath;
        }
        String newMaskBitmapPath = maskBitmapPath;
        if ((mask & 64) != 0) {
            progressLoading = cropUiModel.progressLoading;
        }
        ProgressLoadingState newProgressLoading = progressLoading;
        // Throws NullPointerException for a null source model even when mask is 0 and no field of
        // it was read above.
        cropUiModel.getClass();
        Intrinsics.checkNotNullParameter(newRatios, "ratios");
        return new CropUiModel(newRatios, newBitmap, newMaskBitmap, newRect, newBitmapPath, newMaskBitmapPath, newProgressLoading);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropUiModel)) {
            return false;
        }
        CropUiModel cropUiModel = (CropUiModel) obj;
        // Each field goes through Intrinsics.areEqual, which treats two nulls as equal and
        // otherwise calls equals. The ratio list is therefore compared element by element.
        if (!Intrinsics.areEqual(this.ratios, cropUiModel.ratios)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmap, cropUiModel.croppedBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmap, cropUiModel.croppedMaskBitmap)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cropRect, cropUiModel.cropRect)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedBitmapPath, cropUiModel.croppedBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppedMaskBitmapPath, cropUiModel.croppedMaskBitmapPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, cropUiModel.progressLoading)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds all seven fields with the usual multiplier of 31, in the same order as equals. A
        // null field adds 0, so equal models hash the same.
        int hashCode = this.ratios.hashCode() * 31;
        Bitmap bitmap = this.croppedBitmap;
        int progressHash = 0;
        int bitmapHash = (hashCode + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Bitmap maskBitmap = this.croppedMaskBitmap;
        int maskBitmapHash = (bitmapHash + (maskBitmap == null ? 0 : maskBitmap.hashCode())) * 31;
        Rect rect = this.cropRect;
        int rectHash = (maskBitmapHash + (rect == null ? 0 : rect.hashCode())) * 31;
        String bitmapPath = this.croppedBitmapPath;
        int bitmapPathHash = (rectHash + (bitmapPath == null ? 0 : bitmapPath.hashCode())) * 31;
        String maskBitmapPath = this.croppedMaskBitmapPath;
        int maskBitmapPathHash = (bitmapPathHash + (maskBitmapPath == null ? 0 : maskBitmapPath.hashCode())) * 31;
        ProgressLoadingState progressLoadingState = this.progressLoading;
        if (progressLoadingState != null) {
            progressHash = progressLoadingState.hashCode();
        }
        return maskBitmapPathHash + progressHash;
    }

    public final String toString() {
        return "CropUiModel(ratios=" + this.ratios + ", croppedBitmap=" + this.croppedBitmap + ", croppedMaskBitmap=" + this.croppedMaskBitmap + ", cropRect=" + this.cropRect + ", croppedBitmapPath=" + this.croppedBitmapPath + ", croppedMaskBitmapPath=" + this.croppedMaskBitmapPath + ", progressLoading=" + this.progressLoading + ")";
    }
}
