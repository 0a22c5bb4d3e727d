package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding of layout activity_profile_photo.
 */
public final class ActivityProfilePhotoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final TextView btnRetry;

  public final LinearLayout btnSave;

  public final LinearLayout btnShare;

  public final EpoxyRecyclerView colors;

  public final EpoxyRecyclerView ratios;

  public final CardView imBackground;

  public final ImageView imProfile;

  public ActivityProfilePhotoBinding(ConstraintLayout rootView, ImageView back, TextView btnRetry, LinearLayout btnSave, LinearLayout btnShare, EpoxyRecyclerView colors, EpoxyRecyclerView ratios, CardView imBackground, ImageView imProfile) {
    this.rootView = rootView;
    this.back = back;
    this.btnRetry = btnRetry;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.colors = colors;
    this.ratios = ratios;
    this.imBackground = imBackground;
    this.imProfile = imProfile;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityProfilePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityProfilePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityProfilePhotoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSave;
      LinearLayout btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_share;
      LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.rv_color;
      EpoxyRecyclerView colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }

      id = R.id.rv_size;
      EpoxyRecyclerView ratios = ViewBindings.findChildViewById(rootView, id);
      if (ratios == null) {
        break missingId;
      }

      id = R.id.im_background;
      CardView imBackground = ViewBindings.findChildViewById(rootView, id);
      if (imBackground == null) {
        break missingId;
      }

      id = R.id.im_profile;
      ImageView imProfile = ViewBindings.findChildViewById(rootView, id);
      if (imProfile == null) {
        break missingId;
      }

      return new ActivityProfilePhotoBinding((ConstraintLayout) rootView, back, btnRetry, btnSave, btnShare, colors, ratios, imBackground, imProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
