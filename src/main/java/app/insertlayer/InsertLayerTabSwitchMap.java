/*
 * Builds, at class load, a static int table with one slot per InsertLayerTab constant. Every slot
 * is zero except slot 2, which holds 1, and a NoSuchFieldError raised while filling it is caught
 * and ignored.
 */
package app.insertlayer;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.view.InsertLayerTab;

public abstract class InsertLayerTabSwitchMap {

    public static final int[] $SwitchMap$ixvelio$app$remove$melvovan$screen$editor$main$menu$sub$insertlayer$view$InsertLayerTab;

    static {
        int[] iArr = new int[InsertLayerTab.values().length];
        try {
            InsertLayerTab gallery = InsertLayerTab.GALLERY;
            // Slot for GALLERY
            iArr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$ixvelio$app$remove$melvovan$screen$editor$main$menu$sub$insertlayer$view$InsertLayerTab = iArr;
    }
}
