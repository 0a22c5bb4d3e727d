/*
 * Typed holder for the confirm dialog: a title, a content text, two labels tvCancel and tvConfirm,
 * and two LinearLayouts vCancel and vConfirm. The inflate overloads create the layout and pass its
 * root to bind. bind resolves the six ids in order and throws NullPointerException with the name
 * of the first one absent. Nothing is cached, and each call returns a new holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout dialog_confirm.
 */
public final class ConfirmDialogBinding implements ViewBinding {
  /**
   * Cast in bind from the given root, so a root of another class throws ClassCastException.
   */
  public final LinearLayout rootView;

  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final TextView tvContent;

  public final TextView tvTitle;

  public final LinearLayout vCancel;

  public final LinearLayout vConfirm;

  public ConfirmDialogBinding(LinearLayout rootView, TextView tvCancel, TextView tvConfirm, TextView tvContent, TextView tvTitle, LinearLayout vCancel, LinearLayout vConfirm) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vCancel = vCancel;
    this.vConfirm = vConfirm;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment: the root comes back detached and without parent-derived layout
   * params.
   */
  public static ConfirmDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the dialog's own root, which bind needs, instead of the
    // parent. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConfirmDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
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

      id = R.id.vCancel;
      // vCancel and vConfirm are resolved as LinearLayout. They are separate views from the
      // tvCancel and tvConfirm text views found above.
      LinearLayout vCancel = ViewBindings.findChildViewById(rootView, id);
      if (vCancel == null) {
        break missingId;
      }

      id = R.id.vConfirm;
      LinearLayout vConfirm = ViewBindings.findChildViewById(rootView, id);
      if (vConfirm == null) {
        break missingId;
      }

      return new ConfirmDialogBinding((LinearLayout) rootView, tvCancel, tvConfirm, tvContent, tvTitle, vCancel, vConfirm);
    }
    // The failed id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
