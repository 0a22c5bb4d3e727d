/*
 * Binds a panel made of a root, the NestedScrollView holding its action rows, and a nested
 * EditorControlPanelBinding for the included controls; getRoot returns the root given at
 * construction.
 */
package app.binding;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import androidx.viewbinding.ViewBinding;

public final class LayerActionBinding implements ViewBinding {
    public final View root;
    public final NestedScrollView scrollView;
    /**
     * Reached as a whole binding, so its own views come through its fields, not through this
     * class's.
     */
    public final EditorControlPanelBinding controlsBinding;

    public LayerActionBinding(View root, NestedScrollView scrollView, LayerActionItemView actionItemOne, LayerActionItemView actionItemTwo, LayerActionItemView actionItemThree, EditorControlPanelBinding controlsBinding) {
        this.root = root;
        this.scrollView = scrollView;
        this.controlsBinding = controlsBinding;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
