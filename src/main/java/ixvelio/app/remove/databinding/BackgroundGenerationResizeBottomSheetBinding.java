/*
 * Holds the resize bottom sheet's cancel icon and option list, found by bind from an inflated
 * background_generation_resize_bottom_sheet. bind requires both ids and throws naming the first
 * missing one, so a returned binding never has a null field.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding of layout background_generation_resize_bottom_sheet.
 */
public final class BackgroundGenerationResizeBottomSheetBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; a root of another type fails with a
   * ClassCastException.
   */
  public final LinearLayout rootView;

  public final ImageView ivCancel;

  public final EpoxyRecyclerView rcvOptions;

  public BackgroundGenerationResizeBottomSheetBinding(LinearLayout rootView, ImageView ivCancel, EpoxyRecyclerView rcvOptions) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.rcvOptions = rcvOptions;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BackgroundGenerationResizeBottomSheetBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the sheet root's layout_ attributes are not resolved against
    // one.
    return inflate(inflater, null, false);
  }

  public static BackgroundGenerationResizeBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.background_generation_resize_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BackgroundGenerationResizeBottomSheetBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rcv_options;
      EpoxyRecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new BackgroundGenerationResizeBottomSheetBinding((LinearLayout) rootView, ivCancel, rcvOptions);
    }
    // id is iv_cancel if the cancel icon is missing, even when rcv_options is missing too, because
    // the cancel icon is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
