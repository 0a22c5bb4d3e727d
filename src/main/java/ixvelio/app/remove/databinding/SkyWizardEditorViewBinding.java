/*
 * Binds the sky_wizard_editor_view layout, whose children are added straight into a given parent,
 * so the parent itself serves as the root. inflate requires a non-null parent, inflates the layout
 * into it, then calls bind on that parent to find iv_image, iv_sky and iv_sky_filter, throwing
 * with the first missing id. The two sky views are stored as plain View fields even though the
 * constructor requires their specific types.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.skywizard.SkyWizardFilterAverageColorImageView;
import ixvelio.app.remove.screen.skywizard.SkyWizardImageView;

/**
 * View binding of layout sky_wizard_editor_view (a merge layout: the parent is the root).
 */
public final class SkyWizardEditorViewBinding implements ViewBinding {
  public final View rootView;

  public final ImageView ivImage;

  /**
   * Declared as View but set only from a SkyWizardImageView argument, so callers must cast back to
   * reach that class's own methods.
   */
  public final View ivSky;

  public final View ivSkyFilter;

  public SkyWizardEditorViewBinding(View rootView, ImageView ivImage, SkyWizardImageView ivSky,
      SkyWizardFilterAverageColorImageView ivSkyFilter) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivSky = ivSky;
    this.ivSkyFilter = ivSkyFilter;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The null check runs first because the layout is inflated into the parent with no unattached
   * option; a null parent would leave no root to bind.
   */
  public static SkyWizardEditorViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.sky_wizard_editor_view, parent);
    // bind gets the parent rather than a new view: inflating into a non-null parent attaches the
    // children there and returns the parent.
    return bind(parent);
  }

  /**
   * Accepts any View as root without a cast, matching the View type of rootView.
   */
  public static SkyWizardEditorViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_sky;
      SkyWizardImageView ivSky = ViewBindings.findChildViewById(rootView, id);
      if (ivSky == null) {
        break missingId;
      }

      id = R.id.iv_sky_filter;
      SkyWizardFilterAverageColorImageView ivSkyFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivSkyFilter == null) {
        break missingId;
      }

      return new SkyWizardEditorViewBinding(rootView, ivImage, ivSky, ivSkyFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
