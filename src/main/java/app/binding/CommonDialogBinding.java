/*
 * Typed holder for the common dialog's icon, title, content text and two AppCompat buttons. Either
 * inflate overload creates the layout and passes its root to bind. bind looks up the five children
 * in a fixed order and throws on the first missing id. Otherwise it builds a holder with final
 * fields, whose root is the layout's LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout dialog_common.
 */
public final class CommonDialogBinding implements ViewBinding {
  /**
   * Set from a cast in bind, so the dialog layout must have a LinearLayout at its root.
   */
  public final LinearLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final AppCompatButton vPrimary;

  public final AppCompatButton vSecondary;

  public CommonDialogBinding(LinearLayout rootView, ImageView ivIcon, TextView tvContent, TextView tvTitle, AppCompatButton vPrimary, AppCompatButton vSecondary) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vPrimary = vPrimary;
    this.vSecondary = vSecondary;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CommonDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CommonDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the dialog's root. When attachToParent is true,
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CommonDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vPrimary;
      AppCompatButton vPrimary = ViewBindings.findChildViewById(rootView, id);
      // vPrimary and vSecondary are resolved as AppCompatButton. A view of another class under
      // these ids fails with ClassCastException at the assignment.
      if (vPrimary == null) {
        break missingId;
      }

      id = R.id.vSecondary;
      AppCompatButton vSecondary = ViewBindings.findChildViewById(rootView, id);
      if (vSecondary == null) {
        break missingId;
      }

      return new CommonDialogBinding((LinearLayout) rootView, ivIcon, tvContent, tvTitle, vPrimary, vSecondary);
    }
    // The message carries the missing id's resource name, so a mismatch between the layout and
    // this holder can be traced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
