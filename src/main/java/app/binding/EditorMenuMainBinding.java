/*
 * Typed holder for five LinearLayout controls of the editor's main menu. inflate adds the layout's
 * views into the given parent and then binds the parent itself, so the holder's root is that
 * container, not a view of the layout. bind resolves the five ids in order and throws on the first
 * one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of layout editor_menu_main.
 */
public final class EditorMenuMainBinding implements ViewBinding {
  /**
   * Kept as a plain View with no cast, because it is whatever container bind received. When built
   * through inflate, that is the parent.
   */
  public final View rootView;

  public final LinearLayout btnInsert;

  public final LinearLayout btnResize;

  public final LinearLayout btnAddText;

  public final LinearLayout btnLayer;

  public final LinearLayout layoutReplaceBackground;

  public EditorMenuMainBinding(View rootView, LinearLayout btnInsert, LinearLayout btnResize, LinearLayout btnAddText, LinearLayout btnLayer, LinearLayout layoutReplaceBackground) {
    this.rootView = rootView;
    this.btnInsert = btnInsert;
    this.btnResize = btnResize;
    this.btnAddText = btnAddText;
    this.btnLayer = btnLayer;
    this.layoutReplaceBackground = layoutReplaceBackground;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EditorMenuMainBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // The layout's views are added straight into the parent, which serves as the root.
    if (parent == null) {
      // Checked up front because inflating with a null parent attaches nothing, and bind(null)
      // would then fail inside the first lookup.
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.editor_menu_main, parent);
    // The inflater's return value is ignored. The parent now holds the layout's views and is what
    // gets searched.
    return bind(parent);
  }

  public static EditorMenuMainBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_insert;
      LinearLayout btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btn_resize;
      LinearLayout btnResize = ViewBindings.findChildViewById(rootView, id);
      if (btnResize == null) {
        break missingId;
      }

      id = R.id.btn_add_text;
      LinearLayout btnAddText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddText == null) {
        break missingId;
      }

      id = R.id.btn_layer;
      LinearLayout btnLayer = ViewBindings.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.layout_replace_background;
      LinearLayout layoutReplaceBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutReplaceBackground == null) {
        break missingId;
      }

      return new EditorMenuMainBinding(rootView, btnInsert, btnResize, btnAddText, btnLayer, layoutReplaceBackground);
    }
    // The failed id's resource name becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
