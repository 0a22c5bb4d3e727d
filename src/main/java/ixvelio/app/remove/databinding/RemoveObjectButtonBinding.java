/*
 * Holds the views of the remove_object_button layout, a FrameLayout root with a gradient image and
 * a vRemove container. It has no inflate or bind method, so the references come unchecked from
 * whoever constructs it.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout remove_object_button, inflated into RemoveObjectButton itself.
 */
public final class RemoveObjectButtonBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ImageView gradientBg;

  public final LinearLayout vRemove;

  public RemoveObjectButtonBinding(FrameLayout rootView, ImageView gradientBg, LinearLayout vRemove) {
    this.rootView = rootView;
    this.gradientBg = gradientBg;
    this.vRemove = vRemove;
  }

  /**
   * Declared to return View although the field is a FrameLayout, so callers that need FrameLayout
   * methods use rootView directly.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
