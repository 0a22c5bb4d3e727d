/*
 * Typed access to a layout whose root is one TextView: inflate builds the view and passes it to
 * bind, which casts and wraps it.
 */
package tabbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout item_tab_subtitle.
 */
public final class SubtitleBinding implements ViewBinding {
  public final TextView rootView;

  public SubtitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static SubtitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view itself, so bind always receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.item_tab_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SubtitleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the layout's root is not a TextView.
    return new SubtitleBinding((TextView) rootView);
  }
}
