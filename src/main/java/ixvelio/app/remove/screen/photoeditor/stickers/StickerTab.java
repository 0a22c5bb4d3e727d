/*
 * Holds one sticker tab as a value: its sticker list, an icon url and a drawable resource id.
 * equals compares all three fields. getTitle and getFolderName derive display strings by splitting
 * the icon url at its '/' and '.' characters.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class StickerTab {
    public final List stickers;
    public final String iconUrl;
    public final int resId;

    public StickerTab(List stickers, String iconUrl, int resId) {
        // Only iconUrl is checked for null here, but hashCode calls stickers.hashCode(), so
        // callers are expected to pass a non-null list.
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.stickers = stickers;
        this.iconUrl = iconUrl;
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StickerTab)) {
            return false;
        }
        StickerTab other = (StickerTab) o;
        List stickers = other.stickers;
        if (!Intrinsics.areEqual(this.stickers, stickers)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconUrl, other.iconUrl)) {
            return false;
        }
        return resId == other.resId;
    }

    @Override
    public final int hashCode() {
        int hash = stickers.hashCode() * 31;
        int d = e8.s_2.d(iconUrl, hash, 31);
        return Integer.hashCode(resId) + d;
    }

    @Override
    public final String toString() {
        return new StringBuilder("StickerTab(stickers=").append(stickers).append(", iconUrl=").append(iconUrl)
                .append(", resId=").append(resId).append(")").toString();
    }

    /** The tab's name: the icon file's name without its extension. */
    public final String getTitle() {
        // lastIndexOf gives -1 when there is no '/', so the substring starts at 0 and the whole
        // url is used. For "packs/heart.png" the name is "heart.png", dot is 5 and the title is
        // "heart". Because the test is dot > 0, a name such as ".png" is returned unchanged.
        String name = iconUrl.substring(iconUrl.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** The folder the tab's icon sits in (the last folder of its url). */
    public final String getFolderName() {
        int end = iconUrl.lastIndexOf('/');
        // A url with no '/' (end -1) or whose only '/' is at index 0 has no folder, so "" is
        // returned. For "x/animals/cat.png" end is 9, the previous '/' is at 1, and the result is
        // "animals". For "animals/cat.png" the inner lookup gives -1, so the result is the
        // substring from 0 to 7.
        if (end <= 0) {
            return "";
        }
        return iconUrl.substring(iconUrl.lastIndexOf('/', end - 1) + 1, end);
    }
}
