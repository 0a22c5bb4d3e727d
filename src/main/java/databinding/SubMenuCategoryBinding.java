/*
 * Holds the views of one category item of an editor submenu, an icon and a title under a root,
 * plus an int variant. The caller passes all of them in.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of editor_sub_menu_item_category.
 */
public final class SubMenuCategoryBinding implements ViewBinding {
  public final View root;

  public final int variant;

  public final ImageView icon;

  public final TextView title;

  public SubMenuCategoryBinding(View root, ImageView icon, TextView title, int variant) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.variant = variant;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
