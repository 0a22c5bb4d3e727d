package app.binding;

import android.view.View;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of editor_bottom_navigation_crop; the trailing int only tells this layout apart.
 */
public final class EditorCropBottomNavigationBinding implements ViewBinding {
  public final View root;

  public final View icCropClose;

  public final View tvCropApply;

  public EditorCropBottomNavigationBinding(View root, View icCropClose, View tvCropApply, int variant) {
    this.root = root;
    this.icCropClose = icCropClose;
    this.tvCropApply = tvCropApply;
  }

  @Override
  public View getRoot() {
    return root;
  }

}
