/*
 * Binds a list panel of LayerActionItemView rows, a nested LayerLockBinding section and several
 * text labels inside a NestedScrollView. The constructor takes eighteen arguments in a fixed
 * order, and getRoot returns the root unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.binding.LayerLockBinding;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import androidx.viewbinding.ViewBinding;

public final class LayerListBinding implements ViewBinding {
    public final View root;
    public final TextView titleText;
    public final LayerActionItemView actionItemOne;
    public final LayerActionItemView actionItemTwo;
    /**
     * Binding of an included section, so its views are read through this object.
     */
    public final LayerLockBinding sectionBinding;
    public final LayerActionItemView actionItemThree;
    public final LayerActionItemView actionItemFour;
    public final TextView emptyText;
    public final NestedScrollView scrollView;
    public final TextView footerText;

    /**
     * Position matters: the LayerActionItemView stored as actionItemFour is the twelfth argument,
     * after seven other item views, so a caller must match this order exactly.
     */
    public LayerListBinding(View root, TextView titleText, LayerActionItemView actionItemOne, ImageView iconView, LayerActionItemView actionItemTwo, LayerLockBinding sectionBinding, LayerActionItemView actionItemThree, LayerActionItemView extraItemOne, LayerActionItemView extraItemTwo, LayerActionItemView extraItemThree, LayerActionItemView extraItemFour, LayerActionItemView actionItemFour, LayerActionItemView extraItemFive, LayerActionItemView extraItemSix, TextView emptyText, EpoxyRecyclerView recyclerView, NestedScrollView scrollView, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.actionItemOne = actionItemOne;
        this.actionItemTwo = actionItemTwo;
        this.sectionBinding = sectionBinding;
        this.actionItemThree = actionItemThree;
        this.actionItemFour = actionItemFour;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    @Override
    public android.view.View getRoot() {
      return root;
    }
}
