/*
 * Immutable state of the restoration screen, held by RestorationViewModel in a MutableStateFlow.
 * Every change builds a new instance through copy, whose bit mask picks the fields kept from the
 * old model. equals and hashCode cover all fourteen fields, so the flow, which skips a value equal
 * to its current one, publishes only real changes. resolveVideoPath picks the single video source
 * to play. Only tab is checked as non-null; every other reference field may be null.
 */
package app.remove.editor;

import anime.editor.MediaType;

import app.uistate.ProgressLoadingState;

import kotlin.jvm.internal.Intrinsics;


import ixvelio.app.remove.data.SaveImageResult;

public final class RestorationUiModel {
    /**
     * Null until a count is loaded; UpdateSaveCountContinuation writes it, and a null count
     * written there clears it again.
     */
    public final Integer availableSaveCount;
    /**
     * Source of the thumbnail image; the view model sets it to BitmapUtils.getTempImagePath() when
     * it starts.
     */
    public final String editBitmapFilePath;
    public final boolean hasError;
    public final String imageId;
    /**
     * Path of the restored image; saving or sharing the image does nothing while it is null or
     * empty.
     */
    public final String outputFilePath;
    public final String outputImageId;
    /**
     * While this is null and a video path exists, the thumbnail is hidden.
     */
    public final ProgressLoadingState progressLoading;
    /**
     * Result of the last image save; it is set in the same copy that turns showImageSavedMessage
     * on.
     */
    public final SaveImageResult saveImageResult;
    public final boolean showImageSavedMessage;
    public final boolean showVideoSavedMessage;
    /**
     * The one field that must be non-null; the constructor and copy both check it.
     */
    public final MediaType tab;
    /**
     * With the two fields below, the three video sources that resolveVideoPath picks from, in its
     * order of priority.
     */
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;
    public final String videoUrl;

    public RestorationUiModel(String editBitmapFilePath, String imageId, String outputImageId, String outputFilePath, ProgressLoadingState progressLoading, boolean hasError, SaveImageResult saveImageResult, boolean showImageSavedMessage, boolean showVideoSavedMessage, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, MediaType tab, Integer availableSaveCount) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        this.editBitmapFilePath = editBitmapFilePath;
        this.imageId = imageId;
        this.outputImageId = outputImageId;
        this.outputFilePath = outputFilePath;
        this.progressLoading = progressLoading;
        this.hasError = hasError;
        this.saveImageResult = saveImageResult;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoGalleryPath;
        this.videoInternalStoragePath = videoInternalStoragePath;
        this.tab = tab;
        this.availableSaveCount = availableSaveCount;
    }

    /** Copies the model; each set bit of the mask keeps the value of the source model. */
    public static RestorationUiModel copy(RestorationUiModel model, String editBitmapFilePath, String imageId, String outputImageId, String outputFilePath, ProgressLoadingState progressLoading, boolean hasError, SaveImageResult saveImageResult, boolean showImageSavedMessage, boolean showVideoSavedMessage, String videoUrl, String videoGalleryPath, String videoInternalStoragePath, MediaType tab, Integer availableSaveCount, int mask) {
        // Each bit stands for one constructor parameter in order, from 1 for editBitmapFilePath to
        // 8192 for availableSaveCount, so 16383 keeps everything. Example: mask 12287 = 16383 -
        // 4096 clears only the tab bit, so only tab takes the passed value.
        String newEditBitmapFilePath = (mask & 1) != 0 ? model.editBitmapFilePath : editBitmapFilePath;
        String newImageId = (mask & 2) != 0 ? model.imageId : imageId;
        String newOutputImageId = (mask & 4) != 0 ? model.outputImageId : outputImageId;
        String newOutputFilePath = (mask & 8) != 0 ? model.outputFilePath : outputFilePath;
        ProgressLoadingState newProgressLoading = (mask & 16) != 0 ? model.progressLoading : progressLoading;
        boolean newHasError = (mask & 32) != 0 ? model.hasError : hasError;
        SaveImageResult newSaveImageResult = (mask & 64) != 0 ? model.saveImageResult : saveImageResult;
        boolean newShowImageSavedMessage = (mask & 128) != 0 ? model.showImageSavedMessage : showImageSavedMessage;
        boolean newShowVideoSavedMessage = (mask & 256) != 0 ? model.showVideoSavedMessage : showVideoSavedMessage;
        String newVideoUrl = (mask & 512) != 0 ? model.videoUrl : videoUrl;
        String newVideoGalleryPath = (mask & 1024) != 0 ? model.videoGalleryPath : videoGalleryPath;
        String newVideoInternalStoragePath = (mask & 2048) != 0 ? model.videoInternalStoragePath : videoInternalStoragePath;
        MediaType newTab = (mask & 4096) != 0 ? model.tab : tab;
        Integer newAvailableSaveCount = (mask & 8192) != 0 ? model.availableSaveCount : availableSaveCount;
        // A null model fails here with NullPointerException even when the mask read none of its
        // fields.
        model.getClass();
        // tab can come from either source, so it is checked again after the mask is applied.
        Intrinsics.checkNotNullParameter(newTab, "tab");
        return new RestorationUiModel(newEditBitmapFilePath, newImageId, newOutputImageId, newOutputFilePath, newProgressLoading, newHasError, newSaveImageResult, newShowImageSavedMessage, newShowVideoSavedMessage, newVideoUrl, newVideoGalleryPath, newVideoInternalStoragePath, newTab, newAvailableSaveCount);
    }

    /** Gallery path first, then internal storage path, then the remote URL, else an empty string. */
    public final String resolveVideoPath() {
        // An empty gallery path counts as missing and falls through to the next source.
        String galleryPath = this.videoGalleryPath;
        if (galleryPath != null) {
            if (!(galleryPath.length() > 0)) {
                galleryPath = null;
            }
            if (galleryPath != null) {
                return galleryPath;
            }
        }
        String internalPath = this.videoInternalStoragePath;
        // The internal path is handled the same way: null or empty means missing.
        if (internalPath == null || internalPath.length() <= 0) {
            internalPath = null;
        }
        String path = internalPath;
        if (path == null) {
            String url = this.videoUrl;
            // Unlike the other two, videoUrl is returned even when it is empty, and null becomes
            // "". Example: gallery "", internal null and url "v" give "v"; all three null give "".
            // Callers treat length 0 as no video.
            path = url != null ? url : "";
        }
        return path;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Reference fields go through Intrinsics.areEqual, where two nulls are equal; booleans and
        // tab are compared with ==.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorationUiModel)) {
            return false;
        }
        RestorationUiModel restorationUiModel = (RestorationUiModel) obj;
        if (!Intrinsics.areEqual(this.editBitmapFilePath, restorationUiModel.editBitmapFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageId, restorationUiModel.imageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputImageId, restorationUiModel.outputImageId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.outputFilePath, restorationUiModel.outputFilePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.progressLoading, restorationUiModel.progressLoading)) {
            return false;
        }
        if (this.hasError != restorationUiModel.hasError) {
            return false;
        }
        if (!Intrinsics.areEqual(this.saveImageResult, restorationUiModel.saveImageResult)) {
            return false;
        }
        if (this.showImageSavedMessage != restorationUiModel.showImageSavedMessage) {
            return false;
        }
        if (this.showVideoSavedMessage != restorationUiModel.showVideoSavedMessage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoUrl, restorationUiModel.videoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoGalleryPath, restorationUiModel.videoGalleryPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoInternalStoragePath, restorationUiModel.videoInternalStoragePath)) {
            return false;
        }
        if (this.tab != restorationUiModel.tab) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableSaveCount, restorationUiModel.availableSaveCount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String path = this.editBitmapFilePath;
        int countHash = 0;
        // A 31-multiplier fold: each field's hash, or 0 for null, is added to the running total,
        // which is then multiplied by 31 before the next field. availableSaveCount is added last
        // and is not multiplied.
        int hashCode = (path == null ? 0 : path.hashCode()) * 31;
        String objectId = this.imageId;
        int hashCode2 = (hashCode + (objectId == null ? 0 : objectId.hashCode())) * 31;
        String mediaId = this.outputImageId;
        int hashCode3 = (hashCode2 + (mediaId == null ? 0 : mediaId.hashCode())) * 31;
        String mediaType = this.outputFilePath;
        int hashCode4 = (hashCode3 + (mediaType == null ? 0 : mediaType.hashCode())) * 31;
        ProgressLoadingState progressLoadingState = this.progressLoading;
        int hasErrorHash = q4.c_2.g(this.hasError, (hashCode4 + (progressLoadingState == null ? 0 : progressLoadingState.hashCode())) * 31, 31);
        SaveImageResult saveImageResult2 = this.saveImageResult;
        int savedFlagsHash = q4.c_2.g(this.showVideoSavedMessage, q4.c_2.g(this.showImageSavedMessage, (hasErrorHash + (saveImageResult2 == null ? 0 : saveImageResult2.hashCode())) * 31, 31), 31);
        String publicId = this.videoUrl;
        int hashCode5 = (savedFlagsHash + (publicId == null ? 0 : publicId.hashCode())) * 31;
        String url = this.videoGalleryPath;
        int hashCode6 = (hashCode5 + (url == null ? 0 : url.hashCode())) * 31;
        String mode = this.videoInternalStoragePath;
        int hashCode7 = (hashCode6 + (mode == null ? 0 : mode.hashCode())) * 31;
        // tab cannot be null, so its hash is taken without a check.
        int hashCode8 = (this.tab.hashCode() + hashCode7) * 31;
        Integer num = this.availableSaveCount;
        // A null count adds 0 to the total.
        if (num != null) {
            countHash = num.hashCode();
        }
        return hashCode8 + countHash;
    }

    @Override
    public final String toString() {
        String editPath = this.editBitmapFilePath;
        String mediaId = this.imageId;
        String url = this.outputImageId;
        String mediaType = this.outputFilePath;
        ProgressLoadingState progressLoadingState = this.progressLoading;
        boolean hasErrorValue = this.hasError;
        SaveImageResult saveImageResult2 = this.saveImageResult;
        boolean imageSaved = this.showImageSavedMessage;
        boolean videoSaved = this.showVideoSavedMessage;
        String mode = this.videoUrl;
        String queryParam = this.videoGalleryPath;
        String optString = this.videoInternalStoragePath;
        MediaType translateY = this.tab;
        Integer num = this.availableSaveCount;
        // Lists every field by name in declaration order, in the form
        // RestorationUiModel(name=value, ...); null fields print as "null".
        StringBuilder sb = new StringBuilder("RestorationUiModel(editBitmapFilePath=");
        sb.append(editPath);
        sb.append(", imageId=");
        sb.append(mediaId);
        sb.append(", outputImageId=");
        sb.append(url);
        sb.append(", outputFilePath=");
        sb.append(mediaType);
        sb.append(", progressLoading=");
        sb.append(progressLoadingState);
        sb.append(", hasError=");
        sb.append(hasErrorValue);
        sb.append(", saveImageResult=");
        sb.append(saveImageResult2);
        sb.append(", showImageSavedMessage=");
        sb.append(imageSaved);
        sb.append(", showVideoSavedMessage=");
        sb.append(videoSaved);
        sb.append(", videoUrl=");
        sb.append(mode);
        sb.append(", videoGalleryPath=");
        sb.append(queryParam);
        sb.append(", videoInternalStoragePath=");
        sb.append(optString);
        sb.append(", tab=");
        sb.append(translateY);
        sb.append(", availableSaveCount=");
        sb.append(num);
        sb.append(")");
        return sb.toString();
    }
}
