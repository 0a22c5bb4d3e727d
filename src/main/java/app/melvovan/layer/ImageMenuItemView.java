/*
 * A layer-list item view for image items: binding launches an image-loading coroutine in a scope
 * tied to this view, and selecting it toggles the tap-to-replace hint.
 */
package app.melvovan.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.ui.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import editor.menu.LayerItem;

import layer.wrapper.LayerWrapperView;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageItem;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ImageMenuItemView extends LayerWrapperView {
    public static final int defaultState = 0;

    public ImageMenuItemView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void bindItem(LayerItem layerItem) {
        Intrinsics.checkNotNullParameter(layerItem, "item");
        EditorMenuImageItem editorMenuImageItem = (EditorMenuImageItem) layerItem;
        // The cast requires an EditorMenuImageItem, and each bind starts its own
        // ImageItemLoadCoroutine.
        BuildersKt.launch(AppUtils.getOrCreateViewScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageItemLoadCoroutine(editorMenuImageItem, this, null));
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        View view = getBinding().tapToReplace;
        Intrinsics.checkNotNullExpressionValue(view, "tapToReplace");
        // '\b' is char 8, Android's View.GONE. The hint is hidden when the item is selected or is
        // not a sample, and is visible (0) only for an unselected sample.
        view.setVisibility(selected || !this.sample ? '\b' : 0);
    }
}
