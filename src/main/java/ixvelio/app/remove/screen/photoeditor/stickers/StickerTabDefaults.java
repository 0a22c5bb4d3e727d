/*
 * Provides a shared placeholder tab with no stickers, an empty icon url and a clock drawable.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;

import kotlin.collections.EmptyList;

import ixvelio.app.remove.R;

public abstract class StickerTabDefaults {
    public static final StickerTab defaultTab;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        defaultTab = new StickerTab(emptyList, "", R.drawable.ic_clock_24);
    }
}
