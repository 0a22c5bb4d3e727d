/*
 * Binds the norvi_tra_bottom_sheet_photo_guide layout: a close image, a not-show-again checkbox
 * and a next text under a LinearLayout root. Creation runs through inflate, which builds the tree
 * unattached and optionally adds it to the parent, and then bind. bind looks up the three children
 * in order and throws naming the first absent id. The binding stores references only and neither
 * reads nor saves the checkbox state.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout norvi_tra_bottom_sheet_photo_guide.
 */
public final class NorviTraBottomSheetPhotoGuideBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final ImageView btnClose;

  /**
   * Only the view is held; any meaning of its checked state has to be read and kept by the holder
   * of the binding, since nothing here persists it.
   */
  public final CheckBox checkboxNotShowAgain;

  public final TextView tvNext;

  public NorviTraBottomSheetPhotoGuideBinding(LinearLayout rootView, ImageView btnClose, CheckBox checkboxNotShowAgain, TextView tvNext) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.checkboxNotShowAgain = checkboxNotShowAgain;
    this.tvNext = tvNext;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static NorviTraBottomSheetPhotoGuideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Example: inflate(inflater, container, true) uses container for the root's layout params, then
   * calls container.addView(root) and binds root, so getRoot() returns the new LinearLayout, not
   * container.
   */
  public static NorviTraBottomSheetPhotoGuideBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.norvi_tra_bottom_sheet_photo_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NorviTraBottomSheetPhotoGuideBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.checkbox_not_show_again;
      CheckBox checkboxNotShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotShowAgain == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new NorviTraBottomSheetPhotoGuideBinding((LinearLayout) rootView, btnClose, checkboxNotShowAgain, tvNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
