/*
 * Binds one layer-action item whose root is a LinearLayout holding an icon, a title and a dot
 * view. Inflation is detached, with an optional attach afterwards. bind fails on the first of
 * icon, title and view_dot it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout layout_layer_action_item.
 */
public final class LayoutLayerActionItemBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView icon;

  public final TextView title;

  /**
   * Kept as a plain View, so the dot can be any view type.
   */
  public final View viewDot;

  public LayoutLayerActionItemBinding(LinearLayout rootView, ImageView icon, TextView title, View viewDot) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.viewDot = viewDot;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLayerActionItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params even when attachToParent is false. attachToParent
   * true with a null parent throws at addView.
   */
  public static LayoutLayerActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_layer_action_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLayerActionItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_dot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // succeed.
      return new LayoutLayerActionItemBinding((LinearLayout) rootView, icon, title, viewDot);
    }
    // The id left by the break names the missing view, for example R.id.title when only the icon
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
