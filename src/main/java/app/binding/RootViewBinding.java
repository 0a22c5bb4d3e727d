package app.binding;

import android.view.View;

/**
 * Wraps only the root view.
 */
public final class RootViewBinding implements d7.a_2 {
  public final View rootView;

  public RootViewBinding(View rootView) {
    this.rootView = rootView;
  }
}
