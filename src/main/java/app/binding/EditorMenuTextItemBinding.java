/*
 * Keeps five views of a menu text item that the caller has already found; it has no inflate or
 * bind of its own.
 */
package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of editor_menu_main_item_text_view.
 */
public final class EditorMenuTextItemBinding implements ViewBinding {
  public final View root;

  public final View eye;

  public final View lock;

  public final View preview;

  public final View title;

  /**
   * No argument is checked, so null views are stored as given.
   */
  public EditorMenuTextItemBinding(View root, View eye, View lock, View preview, View title) {
    this.root = root;
    this.eye = eye;
    this.lock = lock;
    this.preview = preview;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
