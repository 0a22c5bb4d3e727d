/*
 * Binds the adjust submenu: a menu list, a snapping slider and an included top panel. inflate adds
 * the layout into a required parent and binds that parent. bind checks menu, slider and view_top
 * in that order and stops with an exception naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.EditorControlPanelBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.customview.slider.SnapSlider;
import ixvelio.app.remove.R;

/**
 * View binding of layout editor_submenu_adjust.
 */
public final class EditorSubmenuAdjustBinding implements ViewBinding {
  public final View rootView;

  public final EpoxyRecyclerView menu;

  public final SnapSlider slider;

  /**
   * This is a nested binding built from the view found under view_top, not the view itself.
   */
  public final EditorControlPanelBinding viewTop;

  public EditorSubmenuAdjustBinding(View rootView, EpoxyRecyclerView menu, SnapSlider slider, EditorControlPanelBinding viewTop) {
    this.rootView = rootView;
    this.menu = menu;
    this.slider = slider;
    this.viewTop = viewTop;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * A null parent throws before anything is inflated.
   */
  public static EditorSubmenuAdjustBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.editor_submenu_adjust, parent);
    return bind(parent);
  }

  public static EditorSubmenuAdjustBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu;
      EpoxyRecyclerView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.slider;
      SnapSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTopView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopView == null) {
        break missingId;
      }
      // The included panel is bound only after its view was found, and that view becomes the
      // nested binding's root. The outer binding is built only once all three are present.
      EditorControlPanelBinding viewTop = EditorControlPanelBinding.bind(viewTopView);

      return new EditorSubmenuAdjustBinding(rootView, menu, slider, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
