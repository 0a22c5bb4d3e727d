/*
 * Wraps any view as a binding with no child lookups. bind only calls the constructor, so it never
 * fails on a missing id, and getRoot returns the view unchanged.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public final class RootViewBinding implements ViewBinding {
  public final View rootView;

  public RootViewBinding(View rootView) {
    this.rootView = rootView;
  }

  public static RootViewBinding bind(View rootView) {
    return new RootViewBinding(rootView);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
