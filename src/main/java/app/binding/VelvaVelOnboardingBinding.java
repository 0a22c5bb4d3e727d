package app.binding;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_super_erase_onboarding.
 */
public final class VelvaVelOnboardingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View onboardingLayout;

  public final View arrow;

  public final View switchView;

  public VelvaVelOnboardingBinding(ConstraintLayout root, View onboardingLayout, View arrow, View switchView) {
    this.root = root;
    this.onboardingLayout = onboardingLayout;
    this.arrow = arrow;
    this.switchView = switchView;
  }

  public ConstraintLayout root() {
    return root;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

}
