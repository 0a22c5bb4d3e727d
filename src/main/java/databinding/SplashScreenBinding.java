/*
 * Pairs the splash screen's ConstraintLayout root with its loading-progress view. Both come in
 * through the constructor, and getRoot returns that root.
 */
package databinding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the splash layout.
 */
public final class SplashScreenBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View loadingProgress;

  public SplashScreenBinding(ConstraintLayout root, View loadingProgress) {
    this.root = root;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

}
