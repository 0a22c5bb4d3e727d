/*
 * Binds a layer wrapper's three stacked image views (main, shadow, outline) and its tap-to-replace
 * view. inflate adds the layout's views into the given parent and binds that parent, while bind
 * alone works on any root that already holds the layout. Both paths end in the same ordered
 * lookup, which throws on the first id it cannot find.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.layer.LayerImageView;

/**
 * View binding of layout view_layer_wrapper.
 */
public final class ViewLayerWrapperBinding implements ViewBinding {
  public final View rootView;

  public final LayerImageView main;

  public final LayerImageView shadow;

  public final LayerImageView outline;

  public final View tapToReplace;

  /**
   * Arguments are stored unchecked; bind passes them in the order it looked them up.
   */
  public ViewLayerWrapperBinding(View rootView, LayerImageView main, LayerImageView shadow, LayerImageView outline, View tapToReplace) {
    this.rootView = rootView;
    this.main = main;
    this.shadow = shadow;
    this.outline = outline;
    this.tapToReplace = tapToReplace;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewLayerWrapperBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to the parent. bind then searches from the
    // parent, so getRoot returns the caller's own view group.
    inflater.inflate(R.layout.view_layer_wrapper, parent);
    return bind(parent);
  }

  public static ViewLayerWrapperBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.main;
      LayerImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.shadow;
      LayerImageView shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.outline;
      LayerImageView outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      // tap_to_replace only needs to be a View, so a widget of any type with that id satisfies the
      // lookup.
      id = R.id.tap_to_replace;
      View tapToReplace = ViewBindings.findChildViewById(rootView, id);
      if (tapToReplace == null) {
        break missingId;
      }

      return new ViewLayerWrapperBinding(rootView, main, shadow, outline, tapToReplace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
