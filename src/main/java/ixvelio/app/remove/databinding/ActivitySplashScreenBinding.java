/*
 * Holds the splash screen's background image and loading progress view, found by bind from an
 * inflated activity_splash_screen. bind requires both ids below the root and throws naming the
 * first missing one. Otherwise it returns a binding whose fields are all non-null.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.ProgressView;

/**
 * View binding of layout activity_splash_screen.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView background;

  /**
   * The field is typed as the app's ProgressView, so the lookup assigns to that type and a
   * different view under loading_progress fails with a ClassCastException.
   */
  public final ProgressView loadingProgress;

  public ActivitySplashScreenBinding(ConstraintLayout rootView, ImageView background, ProgressView loadingProgress) {
    this.rootView = rootView;
    this.background = background;
    this.loadingProgress = loadingProgress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's own root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashScreenBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // Checked after background, so if both are missing the error names background.
      ProgressView loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      return new ActivitySplashScreenBinding((ConstraintLayout) rootView, background, loadingProgress);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
