/*
 * Binds the tab layout's root LinearLayout and its title TextView to typed fields. Both inflate
 * overloads end in bind, so callers get either a complete binding or a NullPointerException naming
 * the missing view's id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout auto_ai_custom_tab_layout.
 */
public final class AutoAiCustomTabLayoutBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView tabTitle;

  public AutoAiCustomTabLayoutBinding(LinearLayout rootView, TextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AutoAiCustomTabLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AutoAiCustomTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards means bind receives the
    // inflated root itself, not the parent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.auto_ai_custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AutoAiCustomTabLayoutBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout.
      return new AutoAiCustomTabLayoutBinding((LinearLayout) rootView, tabTitle);
    }
    // The numeric id becomes its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
