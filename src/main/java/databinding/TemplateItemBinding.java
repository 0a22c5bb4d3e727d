/*
 * Binds a home template item: a thumbnail inside a preview frame, a progress bar, a title and a
 * pro icon. inflate adds the layout's views into a required parent and binds that parent. bind
 * finds the five views in order or throws naming the first missing id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout home_template_item_view.
 */
public final class TemplateItemBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view was passed to bind, kept as a plain View.
   */
  public final View rootView;

  public final FrameLayout previewWithThumbnail;

  public final ImageView viewThumbnail;

  public final ProgressBar progress;

  public final TextView title;

  public final ImageView iconPro;

  public TemplateItemBinding(View rootView, FrameLayout previewWithThumbnail, ImageView viewThumbnail, ProgressBar progress, TextView title, ImageView iconPro) {
    this.rootView = rootView;
    this.previewWithThumbnail = previewWithThumbnail;
    this.viewThumbnail = viewThumbnail;
    this.progress = progress;
    this.title = title;
    this.iconPro = iconPro;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Calling this again on the same parent adds a second copy of the views, and bind then picks up
   * the first match for each id.
   */
  public static TemplateItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_template_item_view, parent);
    return bind(parent);
  }

  /**
   * Example: if progress is missing, preview_with_thumbnail and view_thumbnail are found and id
   * becomes R.id.progress. The break then skips title and icon_pro, and the exception names
   * progress.
   */
  public static TemplateItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.preview_with_thumbnail;
      FrameLayout previewWithThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (previewWithThumbnail == null) {
        break missingId;
      }

      id = R.id.view_thumbnail;
      ImageView viewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (viewThumbnail == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon_pro;
      ImageView iconPro = ViewBindings.findChildViewById(rootView, id);
      if (iconPro == null) {
        break missingId;
      }

      // No cast is made, so any View root that contains the five views is accepted.
      return new TemplateItemBinding(rootView, previewWithThumbnail, viewThumbnail, progress, title, iconPro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
