/*
 * Holds direct references to the views of the image-picker activity layout. inflate loads
 * activity_image_picker with no parent and looks up thirteen children by id in a fixed order. On
 * the first miss it throws a NullPointerException naming that id; when all are found it builds the
 * binding with the root also used as main. Two constructors take the same views in different
 * orders and with different concrete types, so several fields are declared as View or Object
 * rather than as the widget type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityImagePickerBinding implements ViewBinding {
  /**
   * The view getRoot returns; after inflate it is the same object as main.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout adView;

  public final ImageView divider;

  /**
   * A plain View from the first constructor or an ImageButton from the second, so casting it to
   * ImageButton holds only for bindings made by the second constructor or by inflate.
   */
  public final View ibBack;

  public final ImageView ivToggle;

  public final ConstraintLayout layoutAlbum;

  /**
   * A TextView from the first constructor, but the root ConstraintLayout itself when built by
   * inflate.
   */
  public final View main;

  public final LinearLayout layoutPhotos;

  public final LinearLayout layoutSelectedAlbum;

  public final LinearLayout layoutUpdatePermission;

  public final EpoxyRecyclerView rvAlbum;

  public final EpoxyRecyclerView rvGallery;

  /**
   * Declared Object although both constructors pass a Toolbar, so callers cast before using it.
   */
  public final Object toolbar;

  public final TextView tvTitle;

  public final TextView updatePermissionText;

  /**
   * Takes ibBack as any View and main as a TextView; inflate does not reach this constructor,
   * because its argument types match the second one.
   */
  public ActivityImagePickerBinding(ConstraintLayout rootView, View ibBack, LinearLayout layoutPhotos,
      LinearLayout layoutSelectedAlbum, TextView tvTitle, TextView updatePermissionText,
      ImageView divider, Toolbar toolbar, LinearLayout layoutUpdatePermission,
      FrameLayout adView, ImageView ivToggle, TextView main, EpoxyRecyclerView rvAlbum,
      ConstraintLayout layoutAlbum, EpoxyRecyclerView rvGallery) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.layoutPhotos = layoutPhotos;
    this.layoutSelectedAlbum = layoutSelectedAlbum;
    this.tvTitle = tvTitle;
    this.updatePermissionText = updatePermissionText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.layoutUpdatePermission = layoutUpdatePermission;
    this.adView = adView;
    this.ivToggle = ivToggle;
    this.main = main;
    this.rvAlbum = rvAlbum;
    this.layoutAlbum = layoutAlbum;
    this.rvGallery = rvGallery;
  }

  /**
   * The overload inflate calls, with main being the root layout.
   */
  public ActivityImagePickerBinding(ConstraintLayout rootView, FrameLayout adView,
      ImageView divider, ImageButton ibBack, ImageView ivToggle,
      ConstraintLayout layoutAlbum, ConstraintLayout main,
      LinearLayout layoutPhotos, LinearLayout layoutSelectedAlbum,
      LinearLayout layoutUpdatePermission, EpoxyRecyclerView rvAlbum,
      EpoxyRecyclerView rvGallery, Toolbar toolbar, TextView tvTitle,
      TextView updatePermissionText) {
    this.rootView = rootView;
    this.adView = adView;
    this.divider = divider;
    this.ibBack = ibBack;
    this.ivToggle = ivToggle;
    this.layoutAlbum = layoutAlbum;
    this.main = main;
    this.layoutPhotos = layoutPhotos;
    this.layoutSelectedAlbum = layoutSelectedAlbum;
    this.layoutUpdatePermission = layoutUpdatePermission;
    this.rvAlbum = rvAlbum;
    this.rvGallery = rvGallery;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.updatePermissionText = updatePermissionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated layout comes back unattached, so the
    // caller attaches getRoot() itself, for example through setContentView.
    View rootView = inflater.inflate(R.layout.activity_image_picker, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when both adView and divider are absent the error names
      // adView, the first one checked.
      id = R.id.adView;
      FrameLayout adView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.divider;
      ImageView divider = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibBack;
      ImageButton ibBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ivToggle;
      ImageView ivToggle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggle == null) {
        break missingId;
      }

      id = R.id.layoutAlbum;
      ConstraintLayout layoutAlbum = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAlbum == null) {
        break missingId;
      }

      // main is the root itself rather than a looked-up child; a root of another type fails here
      // with ClassCastException, but only after the five earlier lookups succeed.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.layout_photos;
      LinearLayout layoutPhotos = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPhotos == null) {
        break missingId;
      }

      id = R.id.layoutSelectedAlbum;
      LinearLayout layoutSelectedAlbum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedAlbum == null) {
        break missingId;
      }

      id = R.id.layout_update_permission;
      LinearLayout layoutUpdatePermission = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatePermission == null) {
        break missingId;
      }

      id = R.id.rvAlbum;
      EpoxyRecyclerView rvAlbum = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.rvGallery;
      EpoxyRecyclerView rvGallery = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.update_permission_text;
      TextView updatePermissionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatePermissionText == null) {
        break missingId;
      }

      // root is passed twice, as rootView and as main, so getRoot() and main refer to one view.
      return new ActivityImagePickerBinding(main, adView, divider, ibBack,
          ivToggle, layoutAlbum, main, layoutPhotos, layoutSelectedAlbum, layoutUpdatePermission,
          rvAlbum, rvGallery, toolbar, tvTitle, updatePermissionText);
    }
    // getResourceName turns the int id into its package:type/name form, ending for example in
    // id/adView, for a readable message; it throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so callers that guard against a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
