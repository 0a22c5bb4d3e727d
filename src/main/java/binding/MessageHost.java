package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView;

/**
 * View binding of editor_menu_main_item_background_view and editor_menu_main_item_image_view: eye, lock, replace (background) or moving (image) icon, thumbnail and title.
 */
public final class MessageHost implements ViewBinding {
  public final View root;

  public final ImageView eyeIcon;

  public final ImageView lockIcon;

  public final ImageView actionIcon;

  /** ic_replace of the background row. */
  public final ImageView replaceIcon;

  /** ic_moving of the image row. */
  public final ImageView movingIcon;

  public final EditorMenuThumbnailImageView icon;

  public final TextView title;

  public MessageHost(View root, ImageView eyeIcon, ImageView lockIcon, ImageView actionIcon, EditorMenuThumbnailImageView icon, TextView title) {
    this.root = root;
    this.eyeIcon = eyeIcon;
    this.lockIcon = lockIcon;
    this.actionIcon = actionIcon;
    this.replaceIcon = actionIcon;
    this.movingIcon = actionIcon;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
