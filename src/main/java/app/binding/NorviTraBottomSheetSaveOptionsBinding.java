/*
 * Inflates or wraps the norvi_tra_bottom_sheet_save_options layout, whose FrameLayout root holds a
 * ComposeView and a subtitle TextView. bind finds both under the root and throws a
 * NullPointerException naming compose_view or subtitle, whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout norvi_tra_bottom_sheet_save_options.
 */
public final class NorviTraBottomSheetSaveOptionsBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Found only as a view; bind sets no content on it.
   */
  public final ComposeView composeView;

  public final TextView subtitle;

  public NorviTraBottomSheetSaveOptionsBinding(FrameLayout rootView, ComposeView composeView, TextView subtitle) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.subtitle = subtitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static NorviTraBottomSheetSaveOptionsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static NorviTraBottomSheetSaveOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.norvi_tra_bottom_sheet_save_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NorviTraBottomSheetSaveOptionsBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // compose_view is checked before subtitle, so when both are missing the message names
      // compose_view.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new NorviTraBottomSheetSaveOptionsBinding((FrameLayout) rootView, composeView, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
