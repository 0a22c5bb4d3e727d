/*
 * Immutable value describing one generated anime result: the local image path, an optional gallery
 * Uri for the saved image, an output id, and three locations for the matching video. Only the
 * gallery Uri may be null; the other five are checked non-null both on construction and in the
 * copy helper, and a null there throws NullPointerException. Equality and hashing cover all six
 * fields, so two results with the same values count as the same entry, which list lookups such as
 * indexOf in the navigation listener rely on. Video fields may hold empty strings, which the UI
 * model treats as absent.
 */
package anime.editor;

import android.net.Uri;


import kotlin.jvm.internal.Intrinsics;

public final class AnimeMediaResult {
    public final String animeImagePath;
    /**
     * Null until the image has been saved; the save coroutine fills it from the saved image's Uri,
     * which may itself be null.
     */
    public final Uri animeImageGalleryUri;
    public final String outputImageId;
    public final String videoUrl;
    /**
     * An empty string means no copy, never null; the constructor rejects null here.
     */
    public final String videoGalleryPath;
    public final String videoInternalStoragePath;

    public AnimeMediaResult(String animeImagePath, Uri animeImageGalleryUri, String outputImageId, String videoUrl, String videoGalleryPath, String videoInternalStoragePath) {
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        this.animeImagePath = animeImagePath;
        this.animeImageGalleryUri = animeImageGalleryUri;
        this.outputImageId = outputImageId;
        this.videoUrl = videoUrl;
        this.videoGalleryPath = videoGalleryPath;
        this.videoInternalStoragePath = videoInternalStoragePath;
    }

    // A set bit in i keeps the source's value; image path and output id are only ever copied from the source.
    public static AnimeMediaResult copy$default(AnimeMediaResult animeMediaResult, Uri uri, String url, String galleryPath, String internalStoragePath, int i) {
        // The mask holds one bit per field in declaration order: 1 image path, 2 Uri, 4 output id,
        // 8 URL, 16 gallery path, 32 internal path. Callers must keep bits 1 and 4 set, or a null
        // reaches the check below and it throws. Example: mask 61 (1+4+8+16+32) keeps every field
        // except the Uri, which becomes the uri argument.
        String animeImagePath = (i & 1) != 0 ? animeMediaResult.animeImagePath : null;
        Uri animeImageGalleryUri = (i & 2) != 0 ? animeMediaResult.animeImageGalleryUri : uri;
        String outputImageId = (i & 4) != 0 ? animeMediaResult.outputImageId : null;
        String videoUrl = (i & 8) != 0 ? animeMediaResult.videoUrl : url;
        String videoGalleryPath = (i & 16) != 0 ? animeMediaResult.videoGalleryPath : galleryPath;
        String videoInternalStoragePath = (i & 32) != 0 ? animeMediaResult.videoInternalStoragePath : internalStoragePath;
        animeMediaResult.getClass();
        Intrinsics.checkNotNullParameter(animeImagePath, "animeImagePath");
        Intrinsics.checkNotNullParameter(outputImageId, "outputImageId");
        Intrinsics.checkNotNullParameter(videoUrl, "videoUrl");
        Intrinsics.checkNotNullParameter(videoGalleryPath, "videoGalleryPath");
        Intrinsics.checkNotNullParameter(videoInternalStoragePath, "videoInternalStoragePath");
        return new AnimeMediaResult(animeImagePath, animeImageGalleryUri, outputImageId, videoUrl, videoGalleryPath, videoInternalStoragePath);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnimeMediaResult)) {
            return false;
        }
        AnimeMediaResult animeMediaResult = (AnimeMediaResult) obj;
        if (!Intrinsics.areEqual(this.animeImagePath, animeMediaResult.animeImagePath) || !Intrinsics.areEqual(this.animeImageGalleryUri, animeMediaResult.animeImageGalleryUri) || !Intrinsics.areEqual(this.outputImageId, animeMediaResult.outputImageId) || !Intrinsics.areEqual(this.videoUrl, animeMediaResult.videoUrl) || !Intrinsics.areEqual(this.videoGalleryPath, animeMediaResult.videoGalleryPath) || !Intrinsics.areEqual(this.videoInternalStoragePath, animeMediaResult.videoInternalStoragePath)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // A null Uri contributes 0, matching equals, which treats two null Uris as equal.
        int hashCode = this.animeImagePath.hashCode() * 31;
        Uri uri = this.animeImageGalleryUri;
        return this.videoInternalStoragePath.hashCode() + e8.s_2.d(this.videoGalleryPath, e8.s_2.d(this.videoUrl, e8.s_2.d(this.outputImageId, (hashCode + (uri == null ? 0 : uri.hashCode())) * 31, 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AnimeMediaResult(animeImagePath=");
        sb.append(this.animeImagePath);
        sb.append(", animeImageGalleryUri=");
        sb.append(this.animeImageGalleryUri);
        sb.append(", outputImageId=");
        sb.append(this.outputImageId);
        sb.append(", videoUrl=");
        sb.append(this.videoUrl);
        sb.append(", videoGalleryPath=");
        sb.append(this.videoGalleryPath);
        sb.append(", videoInternalStoragePath=");
        return sb.append(this.videoInternalStoragePath).append(")").toString();
    }
}
