/*
 * Inflates or wraps the error_popup layout and keeps its icon, title, message and button views.
 * inflate adds the root to the parent only on request and then calls bind, which finds four ids in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout error_popup.
 */
public final class ErrorPopupBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivIcon;

  public final TextView tvMessage;

  public final TextView tvTitle;

  public final LinearLayout btnOk;

  /**
   * Arguments are stored as given; bind is the path that checks them for null.
   */
  public ErrorPopupBinding(ConstraintLayout rootView, ImageView ivIcon, TextView tvMessage, TextView tvTitle, LinearLayout btnOk) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.btnOk = btnOk;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ErrorPopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ErrorPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; addView below does the attaching, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.error_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorPopupBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Field names differ from the ids: ivIcon is imgMain, tvMessage is tvContent and btnOk is
      // vGoSetting, so search the layout by id, not by field name.
      id = R.id.imgMain;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vGoSetting;
      LinearLayout btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // The cast requires the root of error_popup to be a ConstraintLayout.
      return new ErrorPopupBinding((ConstraintLayout) rootView, ivIcon, tvMessage, tvTitle, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
