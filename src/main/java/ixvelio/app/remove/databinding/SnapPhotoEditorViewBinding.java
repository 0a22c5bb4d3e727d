/*
 * Holds the three required child views of an editor layout root, looked up once so callers reach
 * the crop view, the filter preview and the graphics layer through final fields. bind is the path
 * that checks the lookups: it stops at the first missing id and throws. getRoot returns the same
 * root that bind received.
 */
package ixvelio.app.remove.databinding;

import android.view.View;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.canhub.cropper.CropImageView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SnapGPUImageView;
import ixvelio.app.remove.screen.photoeditor.view.EditorGraphicView;

/**
 * View binding of layout snap_photo_editor_view: the crop view, the filter preview and the
 * graphics layer, stacked.
 */
public final class SnapPhotoEditorViewBinding implements ViewBinding {
  public final View rootView;

  public final CropImageView cropImageView;

  public final SnapGPUImageView filterView;

  public final EditorGraphicView graphicView;

  /**
   * Stores the views as given, with no null checks; only bind guarantees that all three were
   * found.
   */
  public SnapPhotoEditorViewBinding(View rootView, CropImageView cropImageView,
      SnapGPUImageView filterView, EditorGraphicView graphicView) {
    this.rootView = rootView;
    this.cropImageView = cropImageView;
    this.filterView = filterView;
    this.graphicView = graphicView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups run crop, filter, graphic. If filter_view is absent, id was last set to
   * R.id.filter_view before the break, so the message names it.
   */
  public static SnapPhotoEditorViewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.crop_image_view;
      CropImageView cropImageView = ViewBindings.findChildViewById(rootView, id);
      if (cropImageView == null) {
        break missingId;
      }

      id = R.id.filter_view;
      SnapGPUImageView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.graphic_view;
      EditorGraphicView graphicView = ViewBindings.findChildViewById(rootView, id);
      if (graphicView == null) {
        break missingId;
      }

      return new SnapPhotoEditorViewBinding(rootView, cropImageView, filterView, graphicView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
