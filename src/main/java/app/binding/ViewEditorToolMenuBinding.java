package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.photoeditor.adjustment.AdjustMenuView;
import ixvelio.app.remove.screen.photoeditor.crop.CropMenuView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuView;
import ixvelio.app.remove.screen.photoeditor.stickers.StickerMenuView;
import ixvelio.app.remove.screen.photoeditor.text.TextMenuView;

/**
 * View binding of layout view_editor_tool_menu.
 */
public final class ViewEditorToolMenuBinding implements ViewBinding {
  public final View rootView;

  public final AdjustMenuView menuAdjust;

  /** The same view as menuAdjust. */
  public final AdjustMenuView adjustMenu;

  public final CropMenuView menuCrop;

  public final FilterMenuView menuFilter;

  public final StickerMenuView menuSticker;

  public final TextMenuView menuText;

  public ViewEditorToolMenuBinding(View rootView, AdjustMenuView menuAdjust, CropMenuView menuCrop, FilterMenuView menuFilter, StickerMenuView menuSticker, TextMenuView menuText) {
    this.rootView = rootView;
    this.menuAdjust = menuAdjust;
    this.adjustMenu = menuAdjust;
    this.menuCrop = menuCrop;
    this.menuFilter = menuFilter;
    this.menuSticker = menuSticker;
    this.menuText = menuText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewEditorToolMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.menu_adjust;
      AdjustMenuView menuAdjust = ViewBindings.findChildViewById(rootView, id);
      if (menuAdjust == null) {
        break missingId;
      }

      id = R.id.menu_crop;
      CropMenuView menuCrop = ViewBindings.findChildViewById(rootView, id);
      if (menuCrop == null) {
        break missingId;
      }

      id = R.id.menu_filter;
      FilterMenuView menuFilter = ViewBindings.findChildViewById(rootView, id);
      if (menuFilter == null) {
        break missingId;
      }

      id = R.id.menu_sticker;
      StickerMenuView menuSticker = ViewBindings.findChildViewById(rootView, id);
      if (menuSticker == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextMenuView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      return new ViewEditorToolMenuBinding(rootView, menuAdjust, menuCrop, menuFilter, menuSticker, menuText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
