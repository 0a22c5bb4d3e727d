/*
 * Keeps a root and two views from it, as passed by the caller. getRoot returns the root, and
 * nothing here inflates or checks the views.
 */
package databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * Two views of one layout (bottom_sheet_update_permission).
 */
public final class ViewPairBinding implements ViewBinding {
  public final View root;

  public final View firstView;

  public final View secondView;

  public ViewPairBinding(View root, View firstView, View secondView, int variant) {
    this.root = root;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
