/*
 * Wraps the views of the dialog_permission layout so callers reach them as typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks up the four required children in a fixed order and returns a binding over all of
 * them, or throws naming the first missing id. The constructor only stores what it is given, so a
 * binding made directly skips those checks.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout dialog_permission.
 */
public final class DialogPermissionBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  public final ConstraintLayout rootView;

  public final ImageView imgPermission;

  public final TextView tvPermission;

  public final LinearLayout vCancel;

  public final LinearLayout vGoSetting;

  public DialogPermissionBinding(ConstraintLayout rootView, ImageView imgPermission, TextView tvPermission, LinearLayout vCancel, LinearLayout vGoSetting) {
    this.rootView = rootView;
    this.imgPermission = imgPermission;
    this.tvPermission = tvPermission;
    this.vCancel = vCancel;
    this.vGoSetting = vGoSetting;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so no parent supplies layout params
   * for the root.
   */
  public static DialogPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogPermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout's own root, and attaching happens on the next
    // lines; with attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogPermissionBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imgPermission;
      ImageView imgPermission = ViewBindings.findChildViewById(rootView, id);
      if (imgPermission == null) {
        break missingId;
      }

      id = R.id.tvPermission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.vCancel;
      LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vGoSetting;
      LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
      if (vGoSetting == null) {
        break missingId;
      }

      return new DialogPermissionBinding((ConstraintLayout) rootView, imgPermission, tvPermission, vCancel, vGoSetting);
    }
    // getResourceName turns the int id into its full resource name for the message; this is
    // reached only when a lookup above returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
