/*
 * Holds a row's root, container, image and key label. The two constructors take the last three
 * views in opposite orders, and since their types are distinct the compiler picks the matching
 * overload. A call passing bare nulls for those three cannot be resolved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class RowBinding implements ViewBinding {
  public final View rootView;

  public final ImageView image;

  public final TextView keyLabel;

  public final LinearLayout row;

  public RowBinding(View rootView, LinearLayout row, ImageView image, TextView keyLabel) {
    this.rootView = rootView;
    this.row = row;
    this.image = image;
    this.keyLabel = keyLabel;
  }

  public RowBinding(View rootView, TextView keyLabel, ImageView image, LinearLayout row) {
    this.rootView = rootView;
    this.keyLabel = keyLabel;
    this.image = image;
    this.row = row;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
