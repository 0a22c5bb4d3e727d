/*
 * Binds an adjust menu root to its item list and slider. bind looks up both ids in order and
 * throws, naming the first one that is absent. The constructor stores its arguments without
 * checks, and getRoot returns the view that bind was handed.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustSlider;

/**
 * View binding of layout view_editor_adjust_menu: the list of adjustments and their slider.
 */
public final class ViewEditorAdjustMenuBinding implements ViewBinding {
  public final View rootView;

  public final EpoxyRecyclerView itemList;

  public final AdjustSlider slider;

  public ViewEditorAdjustMenuBinding(View rootView, EpoxyRecyclerView itemList, AdjustSlider slider) {
    this.rootView = rootView;
    this.itemList = itemList;
    this.slider = slider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * If item_list is present but slider is not, id was last set to R.id.slider, so the exception
   * names the slider.
   */
  public static ViewEditorAdjustMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_list;
      EpoxyRecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.slider;
      AdjustSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      return new ViewEditorAdjustMenuBinding(rootView, itemList, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
