/*
 * Binds the profile-photo layout to typed fields. inflate creates the view tree and passes its
 * root to bind, which checks eleven children in declaration order and builds the binding only when
 * all are found. The constructor stores each view under its layout name and, for four of them,
 * again under a second name. Callers may use either field and reach the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
public final class ProfilePhotoBinding implements ViewBinding {
  /**
   * bind casts the given root to this type, so a root of another class throws ClassCastException
   * before the constructor runs.
   */
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final TextView btnRetry;

  public final LinearLayout btnSave;

  public final LinearLayout btnShare;

  public final TextView counter;

  public final ImageView diamond;

  public final CardView imBackground;

  public final ImageView imProfile;

  public final FrameLayout retryLayout;

  public final EpoxyRecyclerView rvColor;

  public final EpoxyRecyclerView rvSize;

  /**
   * Same view as rvColor.
   */
  public final EpoxyRecyclerView colors;

  /**
   * Same view as rvSize.
   */
  public final EpoxyRecyclerView ratios;

  /**
   * Same view as imBackground: the frame the chosen colour is painted on.
   */
  public final CardView colorCard;

  /**
   * Same view as imProfile: the photo in the frame.
   */
  public final ImageView photoImage;

  /**
   * The four second-name fields are copied here from rvColor, rvSize, imBackground and imProfile.
   * Because every field is final, the two names cannot later be made to point at different views.
   * The constructor checks nothing, so passing null stores null in both names.
   */
  public ProfilePhotoBinding(ConstraintLayout rootView, ImageView back, TextView btnRetry, LinearLayout btnSave, LinearLayout btnShare, TextView counter, ImageView diamond, CardView imBackground, ImageView imProfile, FrameLayout retryLayout, EpoxyRecyclerView rvColor, EpoxyRecyclerView rvSize) {
    this.rootView = rootView;
    this.back = back;
    this.btnRetry = btnRetry;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.counter = counter;
    this.diamond = diamond;
    this.imBackground = imBackground;
    this.imProfile = imProfile;
    this.retryLayout = retryLayout;
    this.rvColor = rvColor;
    this.rvSize = rvSize;
    this.colors = rvColor;
    this.ratios = rvSize;
    this.colorCard = imBackground;
    this.photoImage = imProfile;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated detached and its own layout parameters are not
   * resolved against any container.
   */
  public static ProfilePhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and adds the root afterwards when asked, so attachToParent true
   * requires a non-null parent. The binding is built for the inflated root, not for the parent.
   */
  public static ProfilePhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfilePhotoBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run from back to rv_size and stop at the first failure; if counter and diamond
    // are both missing, only counter is reported, because id still holds it when the block is
    // left.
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

      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.diamond;
      ImageView diamond = ViewBindings.findChildViewById(rootView, id);
      if (diamond == null) {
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

      id = R.id.retryLayout;
      FrameLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.rv_color;
      EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.rv_size;
      EpoxyRecyclerView rvSize = ViewBindings.findChildViewById(rootView, id);
      if (rvSize == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the unchecked cast requires the root to be
      // a ConstraintLayout.
      return new ProfilePhotoBinding((ConstraintLayout) rootView, back, btnRetry, btnSave, btnShare, counter, diamond, imBackground, imProfile, retryLayout, rvColor, rvSize);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
