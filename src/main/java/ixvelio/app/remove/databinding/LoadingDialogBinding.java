/*
 * Binds the loading_dialog layout, a text view and a spinner image under a ConstraintLayout root,
 * to typed fields. inflate creates the tree without attaching it, adds it to the parent only when
 * attachToParent is true, then calls bind. bind requires both vContent and vSpinner and throws
 * naming the first one missing. Nothing here sets text or changes either view.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout loading_dialog.
 */
public final class LoadingDialogBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView vContent;

  /**
   * Held as an ImageView, so the layout's vSpinner must be an ImageView or a subclass for the cast
   * in bind to hold.
   */
  public final ImageView vSpinner;

  public LoadingDialogBinding(ConstraintLayout rootView, TextView vContent, ImageView vSpinner) {
    this.rootView = rootView;
    this.vContent = vContent;
    this.vSpinner = vSpinner;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both views absent, the error names vContent, because it is checked first.
   */
  public static LoadingDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.vContent;
      TextView vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.vSpinner;
      ImageView vSpinner = ViewBindings.findChildViewById(rootView, id);
      if (vSpinner == null) {
        break missingId;
      }

      return new LoadingDialogBinding((ConstraintLayout) rootView, vContent, vSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
