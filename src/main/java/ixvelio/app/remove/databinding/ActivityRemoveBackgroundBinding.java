/*
 * Wraps activity_remove_background, whose only required view is the fragment container. bind looks
 * the container up below the root and throws naming its id if it is absent, so a returned binding
 * always has a non-null navHostFragment.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_remove_background.
 */
public final class ActivityRemoveBackgroundBinding implements ViewBinding {
  public final FrameLayout rootView;

  /** Holds the NavHostFragment of nav_remove_background (main editor, crop, edit background). */
  public final FragmentContainerView navHostFragment;

  public ActivityRemoveBackgroundBinding(FrameLayout rootView, FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityRemoveBackgroundBinding inflate(LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params; use the three-argument form to
    // have them resolved against a parent.
    return inflate(inflater, null, false);
  }

  public static ActivityRemoveBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remove_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRemoveBackgroundBinding bind(View rootView) {
    // With a single required view no labelled block is needed, so the check and the throw sit
    // together.
    int id = R.id.nav_host_fragment_container;
    FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragment == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast fails with a ClassCastException if the layout's root is not a FrameLayout.
    return new ActivityRemoveBackgroundBinding((FrameLayout) rootView, navHostFragment);
  }
}
