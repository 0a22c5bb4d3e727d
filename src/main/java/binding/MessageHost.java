package binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of editor_menu_main_item_background_view and editor_menu_main_item_image_view: eye, lock, replace or moving icon, thumbnail and title.
 */
public final class MessageHost implements ViewBinding {
  public final View root;

  public final View eyeIcon;

  public final View lockIcon;

  public final View actionIcon;

  public final View icon;

  public final View title;

  public MessageHost(View root, View eyeIcon, View lockIcon, View actionIcon, View icon, View title) {
    this.root = root;
    this.eyeIcon = eyeIcon;
    this.lockIcon = lockIcon;
    this.actionIcon = actionIcon;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
