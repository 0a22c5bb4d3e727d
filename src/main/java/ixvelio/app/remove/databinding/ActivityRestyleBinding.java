/*
 * Holds the restyle screen's views: back button, result image, style list, save button with its
 * count text, a blocking overlay and a retry button. inflate builds activity_restyle and passes
 * its root to bind. bind checks seven ids in order and returns the binding only when every one is
 * present; otherwise it throws naming the first missing id. No included layout is bound, so every
 * field is a plain view.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_restyle.
 */
public final class ActivityRestyleBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final ImageButton btnBack;

  public final ImageView ivResult;

  public final LinearLayout styleList;

  public final TextView btnSave;

  /**
   * The count text sits under its own id, separate from btn_save, and both must exist for bind to
   * succeed.
   */
  public final TextView tvSaveCount;

  public final View blockView;

  public final TextView btnRetry;

  public ActivityRestyleBinding(ConstraintLayout rootView, ImageButton btnBack, ImageView ivResult,
      LinearLayout styleList, TextView btnSave, TextView tvSaveCount, View blockView,
      TextView btnRetry) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ivResult = ivResult;
    this.styleList = styleList;
    this.btnSave = btnSave;
    this.tvSaveCount = tvSaveCount;
    this.blockView = blockView;
    this.btnRetry = btnRetry;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityRestyleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflated unattached and then added by hand. A true attachToParent with a null parent throws at
   * addView.
   */
  public static ActivityRestyleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_restyle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityRestyleBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // Assigning the lookup to ImageButton means a view of another type under btn_back fails here
      // with a ClassCastException.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.style_list;
      LinearLayout styleList = ViewBindings.findChildViewById(rootView, id);
      if (styleList == null) {
        break missingId;
      }

      id = R.id.btn_save;
      TextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Checked after btn_save, so when both are missing the error names btn_save.
      id = R.id.tv_save_count;
      TextView tvSaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveCount == null) {
        break missingId;
      }

      id = R.id.block_view;
      View blockView = ViewBindings.findChildViewById(rootView, id);
      if (blockView == null) {
        break missingId;
      }

      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so none of the fields is null.
      return new ActivityRestyleBinding((ConstraintLayout) rootView, btnBack, ivResult, styleList,
          btnSave, tvSaveCount, blockView, btnRetry);
    }
    // id holds the lookup that failed when the block was left by a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
