/*
 * Immutable snapshot of the anime result screen: the list of generated results, the one on show,
 * the source image, loading and error flags, the active media tab, and limits for retrying and
 * saving. The view model keeps it in a MutableStateFlow and never mutates it; each change builds a
 * new copy with copy$default and installs it with a compareAndSet loop, as the navigation and
 * save-count code do. getVideoPath derives the playable video location from the current result.
 * Value equality over all thirteen fields lets the state flow treat an equal new snapshot as no
 * change.
 */
package anime.editor;

import java.util.ArrayList;
import java.util.List;

import app.uistate.ProgressLoadingState;


import kotlin.jvm.internal.Intrinsics;

public final class AnimeResultUiModel {
    /**
     * Raw list of AnimeMediaResult values; navigation finds the current item here by equals, so
     * the entry need only equal currentResult, not be the same object.
     */
    public final List results;
    /**
     * Null when no result is selected; getVideoPath then returns an empty string and the
     * navigation buttons do nothing.
     */
    public final AnimeMediaResult currentResult;
    public final String originalImagePath;
    public final String imageId;
    /**
     * May be null; equals and hashCode both handle the null case.
     */
    public final ProgressLoadingState progressLoading;
    public final boolean showImageSavedMessage;
    public final boolean showVideoSavedMessage;
    public final MediaType animeResultTab;
    public final boolean showRefreshTooltip;
    public final boolean hasError;
    public final boolean isEffectNotExists;
    /**
     * Nullable boxed values, so null stays distinct from every number; both take part in equals
     * and hashCode.
     */
    public final Long retryAfter;
    public final Integer availableSaveCount;

    public AnimeResultUiModel(List results, AnimeMediaResult animeMediaResult, String originalImagePath, String imageId, ProgressLoadingState progressLoadingState, boolean showImageSavedMessage, boolean showVideoSavedMessage, MediaType animeResultTab, boolean showRefreshTooltip, boolean hasError, boolean isEffectNotExists, Long retryAfter, Integer availableSaveCount) {
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(animeResultTab, "animeResultTab");
        this.results = results;
        this.currentResult = animeMediaResult;
        this.originalImagePath = originalImagePath;
        this.imageId = imageId;
        this.progressLoading = progressLoadingState;
        this.showImageSavedMessage = showImageSavedMessage;
        this.showVideoSavedMessage = showVideoSavedMessage;
        this.animeResultTab = animeResultTab;
        this.showRefreshTooltip = showRefreshTooltip;
        this.hasError = hasError;
        this.isEffectNotExists = isEffectNotExists;
        this.retryAfter = retryAfter;
        this.availableSaveCount = availableSaveCount;
    }

    public static AnimeResultUiModel copy$default(AnimeResultUiModel animeResultUiModel, ArrayList resultList, AnimeMediaResult animeMediaResult, String imagePath, String id, ProgressLoadingState progressLoadingState, boolean imageSaved, boolean videoSaved, MediaType mediaType, boolean refreshTooltip, boolean error, boolean effectNotExists, Long retry, Integer saveCount, int i) {
        // Bits run in field order, from 1 for results up to 4096 for availableSaveCount; a set bit
        // keeps the old value and a clear bit takes the argument. Example: 8189 is 8191 (all
        // thirteen bits) minus 2, so only currentResult is replaced; 4095 clears only bit 4096, so
        // only availableSaveCount is replaced.
        List results = (i & 1) != 0 ? animeResultUiModel.results : resultList;
        AnimeMediaResult currentResult = (i & 2) != 0 ? animeResultUiModel.currentResult : animeMediaResult;
        String originalImagePath = (i & 4) != 0 ? animeResultUiModel.originalImagePath : imagePath;
        String imageId = (i & 8) != 0 ? animeResultUiModel.imageId : id;
        ProgressLoadingState progressLoading = (i & 16) != 0 ? animeResultUiModel.progressLoading : progressLoadingState;
        boolean showImageSavedMessage = (i & 32) != 0 ? animeResultUiModel.showImageSavedMessage : imageSaved;
        boolean showVideoSavedMessage = (i & 64) != 0 ? animeResultUiModel.showVideoSavedMessage : videoSaved;
        MediaType animeResultTab = (i & 128) != 0 ? animeResultUiModel.animeResultTab : mediaType;
        boolean showRefreshTooltip = (i & 256) != 0 ? animeResultUiModel.showRefreshTooltip : refreshTooltip;
        boolean hasError = (i & 512) != 0 ? animeResultUiModel.hasError : error;
        boolean isEffectNotExists = (i & 1024) != 0 ? animeResultUiModel.isEffectNotExists : effectNotExists;
        Long retryAfter = (i & 2048) != 0 ? animeResultUiModel.retryAfter : retry;
        Integer availableSaveCount = (i & 4096) != 0 ? animeResultUiModel.availableSaveCount : saveCount;
        animeResultUiModel.getClass();
        // Replacing results, originalImagePath, imageId or animeResultTab with null throws here,
        // so those arguments may be null only when their bit is set.
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(originalImagePath, "originalImagePath");
        Intrinsics.checkNotNullParameter(imageId, "imageId");
        Intrinsics.checkNotNullParameter(animeResultTab, "animeResultTab");
        return new AnimeResultUiModel(results, currentResult, originalImagePath, imageId, progressLoading, showImageSavedMessage, showVideoSavedMessage, animeResultTab, showRefreshTooltip, hasError, isEffectNotExists, retryAfter, availableSaveCount);
    }

    // Prefers the gallery copy, then the internal copy, then the remote URL.
    public final String getVideoPath() {
        // Starts null so that a missing currentResult falls through to the empty-string return
        // below.
        String path = null;
        AnimeMediaResult animeMediaResult = this.currentResult;
        if (animeMediaResult != null) {
            String galleryPath = animeMediaResult.videoGalleryPath;
            // An empty path counts as absent. Example: gallery "" and internal "/files/a.mp4"
            // returns the internal path; both empty returns videoUrl, even if that is empty too.
            if (!(galleryPath.length() > 0)) {
                galleryPath = null;
            }
            if (galleryPath != null) {
                path = galleryPath;
            } else {
                String internalPath = animeMediaResult.videoInternalStoragePath;
                if (!(internalPath.length() > 0)) {
                    internalPath = null;
                }
                if (internalPath != null) {
                    path = internalPath;
                } else {
                    path = animeMediaResult.videoUrl;
                }
            }
        }
        // Null only when currentResult is null, since every branch above assigns a non-null
        // String.
        if (path == null) {
            return "";
        }
        return path;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeResultUiModel)) {
            return false;
        }
        AnimeResultUiModel animeResultUiModel = (AnimeResultUiModel) obj;
        // results uses the list's own equals, so elements are compared in order with
        // AnimeMediaResult.equals; animeResultTab is compared by reference.
        if (!Intrinsics.areEqual(this.results, animeResultUiModel.results) || !Intrinsics.areEqual(this.currentResult, animeResultUiModel.currentResult) || !Intrinsics.areEqual(this.originalImagePath, animeResultUiModel.originalImagePath) || !Intrinsics.areEqual(this.imageId, animeResultUiModel.imageId) || !Intrinsics.areEqual(this.progressLoading, animeResultUiModel.progressLoading) || this.showImageSavedMessage != animeResultUiModel.showImageSavedMessage || this.showVideoSavedMessage != animeResultUiModel.showVideoSavedMessage || this.animeResultTab != animeResultUiModel.animeResultTab || this.showRefreshTooltip != animeResultUiModel.showRefreshTooltip || this.hasError != animeResultUiModel.hasError || this.isEffectNotExists != animeResultUiModel.isEffectNotExists || !Intrinsics.areEqual(this.retryAfter, animeResultUiModel.retryAfter) || !Intrinsics.areEqual(this.availableSaveCount, animeResultUiModel.availableSaveCount)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode = this.results.hashCode() * 31;
        AnimeMediaResult animeMediaResult = this.currentResult;
        // Each nullable field contributes 0 when null, matching equals, so equal models always
        // hash alike.
        int combineHash = e8.s_2.d(this.imageId, e8.s_2.d(this.originalImagePath, (hashCode + (animeMediaResult == null ? 0 : animeMediaResult.hashCode())) * 31, 31), 31);
        ProgressLoadingState progressLoadingState = this.progressLoading;
        int hashCode2 = progressLoadingState == null ? 0 : progressLoadingState.hashCode();
        int combineHash2 = q4.c_2.g(this.isEffectNotExists, q4.c_2.g(this.hasError, q4.c_2.g(this.showRefreshTooltip, (this.animeResultTab.hashCode() + q4.c_2.g(this.showVideoSavedMessage, q4.c_2.g(this.showImageSavedMessage, (combineHash + hashCode2) * 31, 31), 31)) * 31, 31), 31), 31);
        Long l = this.retryAfter;
        int hashCode3 = (combineHash2 + (l == null ? 0 : l.hashCode())) * 31;
        Integer num = this.availableSaveCount;
        return hashCode3 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        // Prints every field in declaration order; the nested result prints through its own
        // toString.
        return "AnimeResultUiModel(results=" + this.results + ", currentResult=" + this.currentResult + ", originalImagePath=" + this.originalImagePath + ", imageId=" + this.imageId + ", progressLoading=" + this.progressLoading + ", showImageSavedMessage=" + this.showImageSavedMessage + ", showVideoSavedMessage=" + this.showVideoSavedMessage + ", animeResultTab=" + this.animeResultTab + ", showRefreshTooltip=" + this.showRefreshTooltip + ", hasError=" + this.hasError + ", isEffectNotExists=" + this.isEffectNotExists + ", retryAfter=" + this.retryAfter + ", availableSaveCount=" + this.availableSaveCount + ")";
    }
}
