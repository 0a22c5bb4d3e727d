/*
 * Binds the tool_background layout, a ConstraintLayout root with one cancel text view. inflate
 * creates it detached, attaches it when asked and passes the root to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout tool_background.
 */
public final class ToolBackgroundBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView tvCancel;

  public ToolBackgroundBinding(ConstraintLayout rootView, TextView tvCancel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ToolBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from a non-null parent even when the view is not attached. Requesting
   * attachment with a null parent throws at addView.
   */
  public static ToolBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tool_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToolBackgroundBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Only tv_cancel is required, but the ConstraintLayout cast can still throw
      // ClassCastException for a root of another type.
      return new ToolBackgroundBinding((ConstraintLayout) rootView, tvCancel);
    }
    // Reached only when tv_cancel is missing, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
