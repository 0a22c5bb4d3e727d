/*
 * Turns the passport background-removal layout into a typed holder of its ten child views. The
 * inflate methods create the view tree and hand its root to bind. bind looks up each required
 * child in a fixed order and fails on the first one absent. The resulting object keeps only final
 * references, so it reflects the tree it was built from and never looks anything up again.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_passport_maker_remove_background.
 */
public final class PassportRemoveBackgroundBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so a root of another class makes bind throw
   * ClassCastException instead of the missing-view error.
   */
  public final ConstraintLayout rootView;

  public final TextView tvChoosePhoto;

  public final Group groupError;

  public final LinearLayout composingLayout;

  public final LottieAnimationView lottieScan;

  public final ImageView lottieScanPreview;

  public final TextView readGuideLineLayout;

  public final TextView btnRetry;

  public final ImageView btnCancel;

  public final TextView tvMessage;

  public PassportRemoveBackgroundBinding(ConstraintLayout rootView, TextView tvChoosePhoto, Group groupError, LinearLayout composingLayout, LottieAnimationView lottieScan, ImageView lottieScanPreview, TextView readGuideLineLayout, TextView btnRetry, ImageView btnCancel, TextView tvMessage) {
    this.rootView = rootView;
    this.tvChoosePhoto = tvChoosePhoto;
    this.groupError = groupError;
    this.composingLayout = composingLayout;
    this.lottieScan = lottieScan;
    this.lottieScanPreview = lottieScanPreview;
    this.readGuideLineLayout = readGuideLineLayout;
    this.btnRetry = btnRetry;
    this.btnCancel = btnCancel;
    this.tvMessage = tvMessage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached and layout parameters declared on the
   * root element are not resolved against any container.
   */
  public static PassportRemoveBackgroundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflation always passes false and adds the root afterwards, so the method returns a binding
   * for the inflated root, not for the parent.
   */
  public static PassportRemoveBackgroundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_passport_maker_remove_background, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PassportRemoveBackgroundBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before looking it up, so after a break id still holds the view that
    // failed; with tv_message absent and every earlier view present, the message names tv_message.
    missingId: {
      id = R.id.choose_other_image;
      TextView tvChoosePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvChoosePhoto == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.layout_loading;
      LinearLayout composingLayout = ViewBindings.findChildViewById(rootView, id);
      if (composingLayout == null) {
        break missingId;
      }

      id = R.id.lottie_scan;
      LottieAnimationView lottieScan = ViewBindings.findChildViewById(rootView, id);
      if (lottieScan == null) {
        break missingId;
      }

      id = R.id.lottie_scan_preview;
      ImageView lottieScanPreview = ViewBindings.findChildViewById(rootView, id);
      if (lottieScanPreview == null) {
        break missingId;
      }

      id = R.id.read_guide_line;
      TextView readGuideLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (readGuideLineLayout == null) {
        break missingId;
      }

      id = R.id.try_again;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new PassportRemoveBackgroundBinding((ConstraintLayout) rootView, tvChoosePhoto, groupError, composingLayout, lottieScan, lottieScanPreview, readGuideLineLayout, btnRetry, btnCancel, tvMessage);
    }
    // Runs only after a break; getResourceName turns the numeric id into its full resource name so
    // the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
