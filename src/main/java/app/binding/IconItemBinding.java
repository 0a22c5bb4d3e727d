/*
 * Pairs an icon image with its ConstraintLayout root, which getRoot returns as a plain View; only
 * the constructor creates it.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class IconItemBinding implements ViewBinding {
  public final AppCompatImageView icon;

  public final ConstraintLayout root;

  public IconItemBinding(AppCompatImageView icon, ConstraintLayout root) {
    this.icon = icon;
    this.root = root;
  }

  @Override
  public android.view.View getRoot() {
    return root;
  }
}
