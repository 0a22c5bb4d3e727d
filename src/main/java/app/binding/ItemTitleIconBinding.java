/*
 * Holds a title text and an icon under a ConstraintLayout root. getRoot narrows its return type to
 * ConstraintLayout, so callers need no cast.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTitleIconBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView title;

  public final ImageView icon;

  public ItemTitleIconBinding(ConstraintLayout rootView, TextView title, ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
