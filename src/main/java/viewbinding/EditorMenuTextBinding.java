package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;

/**
 * View binding of layout editor_menu_text.
 */
public final class EditorMenuTextBinding implements ViewBinding {
  public final View rootView;

  public final TextView btnDone;

  public final LayerActionItemView btnOutline;

  public final LayerActionItemView btnShadow;

  public final LayerActionItemView optionAdjust;

  public final LayerActionItemView optionLock;

  public final NestedScrollView scroller;

  public EditorMenuTextBinding(View rootView, TextView btnDone, LayerActionItemView btnOutline, LayerActionItemView btnShadow, LayerActionItemView optionAdjust, LayerActionItemView optionLock, NestedScrollView scroller) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnOutline = btnOutline;
    this.btnShadow = btnShadow;
    this.optionAdjust = optionAdjust;
    this.optionLock = optionLock;
    this.scroller = scroller;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static EditorMenuTextBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_outline;
      LayerActionItemView btnOutline = ViewBindings.findChildViewById(rootView, id);
      if (btnOutline == null) {
        break missingId;
      }

      id = R.id.btn_shadow;
      LayerActionItemView btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.option_adjust;
      LayerActionItemView optionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (optionAdjust == null) {
        break missingId;
      }

      id = R.id.option_lock;
      LayerActionItemView optionLock = ViewBindings.findChildViewById(rootView, id);
      if (optionLock == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      return new EditorMenuTextBinding(rootView, btnDone, btnOutline, btnShadow, optionAdjust, optionLock, scroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
