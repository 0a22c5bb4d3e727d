/*
 * A layer wrapper view for text layers. Binding renders the item's text to a bitmap, using the
 * layer's image width, and sets it as the wrapper bitmap. Snapshots are taken from the main
 * LayerImageView.
 */
package app.melvovan.layer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

import ixvelio.app.remove.melvovan.screen.editor.common.TextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextItem;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView;

import editor.menu.LayerItem;

import layer.wrapper.LayerWrapperView;

public final class TextLayerView extends LayerWrapperView {
    /**
     * Only getItem and setItem read or write item; bindItem leaves it as it is.
     */
    public TextItem item;

    public TextLayerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void bindItem(LayerItem layerItem) {
        Intrinsics.checkNotNullParameter(layerItem, "item");
        EditorMenuTextItem editorMenuTextItem = (EditorMenuTextItem) layerItem;
        TextItem textItem = editorMenuTextItem.getTextItem();
        int imageWidth = editorMenuTextItem.getTransformInfo().getImageWidth();
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The text is rendered on the calling thread every time an item is bound, and the result
        // replaces the wrapper bitmap.
        setWrapperBitmap(HomeNavigator.renderText(textItem, context, imageWidth));
    }

    public final TextItem getItem() {
        return this.item;
    }

    @Override
    public Bitmap snapshot(boolean forExport) {
        LayerImageView mainView = getMainView();
        // Calling getClass throws if mainView is null, before the helper is reached.
        mainView.getClass();
        return com.android.billingclient.api.b_2.t(mainView, true);
    }

    public final void setItem(TextItem textItem) {
        this.item = textItem;
    }
}
