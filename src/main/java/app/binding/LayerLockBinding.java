package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * One holder for small layouts with one view: editor_sticker_item_view (5), fragment_restoration_image_result (6), view_bts_premium_banner (7), dialog_super_erase_unlock_success and the ll_unlock row of editor_menu_background (bind).
 */
public final class LayerLockBinding implements ViewBinding {
  public final View root;

  public final View content;

  public final View okButton;

  public final int type;

  /**
   * A single view and the variant that tells the layouts apart.
   */
  public LayerLockBinding(View root, View content, int type) {
    this.root = root;
    this.content = content;
    this.okButton = null;
    this.type = type;
  }

  /**
   * dialog_super_erase_unlock_success.
   */
  public LayerLockBinding(View root, View okButton) {
    this.root = root;
    this.content = okButton;
    this.okButton = okButton;
    this.type = 0;
  }

  /**
   * The ll_unlock row, which has no child the binding keeps.
   */
  public static LayerLockBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayerLockBinding(rootView, rootView, 0);
  }

  @Override
  public View getRoot() {
    return root;
  }

}
