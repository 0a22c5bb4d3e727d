/*
 * Holds typed references to the views of the dialog_template_custom_size layout: a subtitle, the
 * two edit fields wEdt and hEdt, and cancel and apply texts. It has no inflate method, so the
 * caller inflates the layout itself and passes the root to bind. bind checks the five required
 * children in order and throws naming the first one missing. The root must be a LinearLayout or
 * the cast on construction fails.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout dialog_template_custom_size (CustomSizeDialogFragment).
 */
public final class DialogTemplateCustomSizeBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final TextView subTitle;

  /**
   * Holds only the view; the binding does no parsing or checking of its text, so any conversion of
   * the entered value happens in the code that reads it.
   */
  public final EditText wEdt;

  public final EditText hEdt;

  public final TextView tvCancel;

  public final TextView tvApply;

  public DialogTemplateCustomSizeBinding(LinearLayout rootView, TextView subTitle, EditText wEdt, EditText hEdt, TextView tvCancel, TextView tvApply) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.wEdt = wEdt;
    this.hEdt = hEdt;
    this.tvCancel = tvCancel;
    this.tvApply = tvApply;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order of the lookups fixes which id the error reports when several are missing: with both
   * wEdt and hEdt absent, the message names wEdt because its check runs first.
   */
  public static DialogTemplateCustomSizeBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.wEdt;
      EditText wEdt = ViewBindings.findChildViewById(rootView, id);
      if (wEdt == null) {
        break missingId;
      }

      id = R.id.hEdt;
      EditText hEdt = ViewBindings.findChildViewById(rootView, id);
      if (hEdt == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      return new DialogTemplateCustomSizeBinding((LinearLayout) rootView, subTitle, wEdt, hEdt, tvCancel, tvApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
