package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.LayerLockBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.melvovan.customview.LayerActionItemView;

/**
 * View binding of layout editor_menu_text.
 */
public final class EditorMenuTextBinding implements ViewBinding {
  public final View rootView;

  public final TextView btnDone;

  public final LayerActionItemView btnOutline;

  public final LayerActionItemView btnReset;

  public final LayerActionItemView btnShadow;

  public final LayerLockBinding llUnlock;

  public final LayerActionItemView optionAdjust;

  public final LayerActionItemView optionAlignment;

  public final LayerActionItemView optionDelete;

  public final LayerActionItemView optionDuplicate;

  public final LayerActionItemView optionEditText;

  public final LayerActionItemView optionLock;

  public final LayerActionItemView optionStyle;

  public final LayerActionItemView optionTransform;

  public final TextView preview;

  public final EpoxyRecyclerView rvColor;

  public final NestedScrollView scroller;

  public final TextView title;

  public EditorMenuTextBinding(View rootView, TextView btnDone, LayerActionItemView btnOutline, LayerActionItemView btnReset, LayerActionItemView btnShadow, LayerLockBinding llUnlock, LayerActionItemView optionAdjust, LayerActionItemView optionAlignment, LayerActionItemView optionDelete, LayerActionItemView optionDuplicate, LayerActionItemView optionEditText, LayerActionItemView optionLock, LayerActionItemView optionStyle, LayerActionItemView optionTransform, TextView preview, EpoxyRecyclerView rvColor, NestedScrollView scroller, TextView title) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnOutline = btnOutline;
    this.btnReset = btnReset;
    this.btnShadow = btnShadow;
    this.llUnlock = llUnlock;
    this.optionAdjust = optionAdjust;
    this.optionAlignment = optionAlignment;
    this.optionDelete = optionDelete;
    this.optionDuplicate = optionDuplicate;
    this.optionEditText = optionEditText;
    this.optionLock = optionLock;
    this.optionStyle = optionStyle;
    this.optionTransform = optionTransform;
    this.preview = preview;
    this.rvColor = rvColor;
    this.scroller = scroller;
    this.title = title;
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

      id = R.id.btn_reset;
      LayerActionItemView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btn_shadow;
      LayerActionItemView btnShadow = ViewBindings.findChildViewById(rootView, id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.ll_unlock;
      View llUnlockView = ViewBindings.findChildViewById(rootView, id);
      if (llUnlockView == null) {
        break missingId;
      }
      LayerLockBinding llUnlock = LayerLockBinding.bind(llUnlockView);

      id = R.id.option_adjust;
      LayerActionItemView optionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (optionAdjust == null) {
        break missingId;
      }

      id = R.id.option_alignment;
      LayerActionItemView optionAlignment = ViewBindings.findChildViewById(rootView, id);
      if (optionAlignment == null) {
        break missingId;
      }

      id = R.id.option_delete;
      LayerActionItemView optionDelete = ViewBindings.findChildViewById(rootView, id);
      if (optionDelete == null) {
        break missingId;
      }

      id = R.id.option_duplicate;
      LayerActionItemView optionDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (optionDuplicate == null) {
        break missingId;
      }

      id = R.id.option_edit_text;
      LayerActionItemView optionEditText = ViewBindings.findChildViewById(rootView, id);
      if (optionEditText == null) {
        break missingId;
      }

      id = R.id.option_lock;
      LayerActionItemView optionLock = ViewBindings.findChildViewById(rootView, id);
      if (optionLock == null) {
        break missingId;
      }

      id = R.id.option_style;
      LayerActionItemView optionStyle = ViewBindings.findChildViewById(rootView, id);
      if (optionStyle == null) {
        break missingId;
      }

      id = R.id.option_transform;
      LayerActionItemView optionTransform = ViewBindings.findChildViewById(rootView, id);
      if (optionTransform == null) {
        break missingId;
      }

      id = R.id.preview;
      TextView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.rv_color;
      EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      id = R.id.scroller;
      NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new EditorMenuTextBinding(rootView, btnDone, btnOutline, btnReset, btnShadow, llUnlock, optionAdjust, optionAlignment, optionDelete, optionDuplicate, optionEditText, optionLock, optionStyle, optionTransform, preview, rvColor, scroller, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
