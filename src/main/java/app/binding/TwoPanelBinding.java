/*
 * Holds a ConstraintLayout root with left and right LinearLayout panels; only the constructor
 * creates it, and getRoot returns the root without a cast.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TwoPanelBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LinearLayout leftPanel;

  public final LinearLayout rightPanel;

  public TwoPanelBinding(ConstraintLayout rootView, LinearLayout leftPanel,
      LinearLayout rightPanel) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
