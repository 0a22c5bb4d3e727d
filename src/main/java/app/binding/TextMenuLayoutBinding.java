package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of view_editor_text_menu; panelView is the tab layout and contentView the pager.
 */
public final class TextMenuLayoutBinding implements ViewBinding {
  public final View root;

  public final View divider;

  public final View panelView;

  public final View contentView;

  public TextMenuLayoutBinding(View root, View divider, View panelView, View contentView, int variant) {
    this.root = root;
    this.divider = divider;
    this.panelView = panelView;
    this.contentView = contentView;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
