/*
 * Identifies one sticker by its url and derives a file name from it once, in the constructor.
 * equals and hashCode use only the url.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import kotlin.jvm.internal.Intrinsics;

public final class StickerItem {
    public final String fileName;
    public final String url;

    public StickerItem(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // The file name is everything after the last '/'.
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        // For "packs/star.webp" the last '/' is at 5, so fileName is "star.webp". A url with no
        // '/' gives -1 + 1 = 0, so the whole url becomes the file name.
        Intrinsics.checkNotNullExpressionValue(fileName, "substring(...)");
        this.fileName = fileName;
    }

    /**
     * fileName is computed from url, so comparing url alone keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickerItem)) {
            return false;
        }
        StickerItem other = (StickerItem) o;
        if (!Intrinsics.areEqual(url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("StickerItem(url=").append(url).append(")").toString();
    }
}
