/*
 * Binds the enhance-mode selection dialog layout, whose root is a ScrollView, to a close button,
 * the selected-image view and two option containers. bind requires all four and throws naming the
 * first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout action_select_enhance_mode_dialog.
 */
public final class SelectEnhanceModeDialogBinding implements ViewBinding {
  public final ScrollView rootView;

  public final ImageButton btnClose;

  public final AppCompatImageView ivSelectedImage;

  /**
   * Field names differ from their ids: btnClose is found under ibClose, btnCancel under layoutFree
   * and btnContinue under layoutPro.
   */
  public final LinearLayout btnCancel;

  public final ConstraintLayout btnContinue;

  public SelectEnhanceModeDialogBinding(ScrollView rootView, ImageButton btnClose, AppCompatImageView ivSelectedImage, LinearLayout btnCancel, ConstraintLayout btnContinue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivSelectedImage = ivSelectedImage;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
  }

  @Override
  public ScrollView getRoot() {
    // Returns the ScrollView type instead of plain View, so callers can use scrolling methods
    // without a cast.
    return rootView;
  }

  public static SelectEnhanceModeDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and adds the root afterwards, so attachToParent true requires a
   * non-null parent.
   */
  public static SelectEnhanceModeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_select_enhance_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectEnhanceModeDialogBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ibClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.ivSelectedImage;
      AppCompatImageView ivSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImage == null) {
        break missingId;
      }

      id = R.id.layoutFree;
      LinearLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.layoutPro;
      ConstraintLayout btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ScrollView; any other root class throws
      // ClassCastException here.
      return new SelectEnhanceModeDialogBinding((ScrollView) rootView, btnClose, ivSelectedImage, btnCancel, btnContinue);
    }
    // Runs only after a break, turning the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
