package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout;
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView;

/**
 * View binding of layout activity_layer_editor.
 */
public final class LayerEditorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView back;

  public final EditorPreviewView layerPreview;

  public final EditorPreviewLayout layerPreviewContainer;

  public final ShapeableImageView layerPreviewThumbnail;

  public final EditorMenuBackgroundView menuBackground;

  public final EditorMenuImageView menuImage;

  public final EditorMenuLayerView menuLayer;

  public final EditorMenuLayout menuLayout;

  public final EditorMenuMainView menuMain;

  public final EditorMenuTextView menuText;

  public final ImageView redo;

  public final SaveButton save;

  public final EditorSubmenuAdjustView subMenuAdjust;

  public final EditorSubMenuOutlineView subMenuOutline;

  public final EditorSubMenuShadowView subMenuShadow;

  public final EditorSubMenuTransformView subMenuTransform;

  public final Toolbar toolbar;

  public final ImageView undo;

  public final View viewPreviewOuter;

  public LayerEditorBinding(ConstraintLayout rootView, ImageView back, EditorPreviewView layerPreview, EditorPreviewLayout layerPreviewContainer, ShapeableImageView layerPreviewThumbnail, EditorMenuBackgroundView menuBackground, EditorMenuImageView menuImage, EditorMenuLayerView menuLayer, EditorMenuLayout menuLayout, EditorMenuMainView menuMain, EditorMenuTextView menuText, ImageView redo, SaveButton save, EditorSubmenuAdjustView subMenuAdjust, EditorSubMenuOutlineView subMenuOutline, EditorSubMenuShadowView subMenuShadow, EditorSubMenuTransformView subMenuTransform, Toolbar toolbar, ImageView undo, View viewPreviewOuter) {
    this.rootView = rootView;
    this.back = back;
    this.layerPreview = layerPreview;
    this.layerPreviewContainer = layerPreviewContainer;
    this.layerPreviewThumbnail = layerPreviewThumbnail;
    this.menuBackground = menuBackground;
    this.menuImage = menuImage;
    this.menuLayer = menuLayer;
    this.menuLayout = menuLayout;
    this.menuMain = menuMain;
    this.menuText = menuText;
    this.redo = redo;
    this.save = save;
    this.subMenuAdjust = subMenuAdjust;
    this.subMenuOutline = subMenuOutline;
    this.subMenuShadow = subMenuShadow;
    this.subMenuTransform = subMenuTransform;
    this.toolbar = toolbar;
    this.undo = undo;
    this.viewPreviewOuter = viewPreviewOuter;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayerEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayerEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_layer_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayerEditorBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layer_preview;
      EditorPreviewView layerPreview = ViewBindings.findChildViewById(rootView, id);
      if (layerPreview == null) {
        break missingId;
      }

      id = R.id.layer_preview_container;
      EditorPreviewLayout layerPreviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (layerPreviewContainer == null) {
        break missingId;
      }

      id = R.id.layer_preview_thumbnail;
      ShapeableImageView layerPreviewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (layerPreviewThumbnail == null) {
        break missingId;
      }

      id = R.id.menu_background;
      EditorMenuBackgroundView menuBackground = ViewBindings.findChildViewById(rootView, id);
      if (menuBackground == null) {
        break missingId;
      }

      id = R.id.menu_image;
      EditorMenuImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      id = R.id.menu_layer;
      EditorMenuLayerView menuLayer = ViewBindings.findChildViewById(rootView, id);
      if (menuLayer == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      EditorMenuLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.menu_main;
      EditorMenuMainView menuMain = ViewBindings.findChildViewById(rootView, id);
      if (menuMain == null) {
        break missingId;
      }

      id = R.id.menu_text;
      EditorMenuTextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageView redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save;
      SaveButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sub_menu_adjust;
      EditorSubmenuAdjustView subMenuAdjust = ViewBindings.findChildViewById(rootView, id);
      if (subMenuAdjust == null) {
        break missingId;
      }

      id = R.id.sub_menu_outline;
      EditorSubMenuOutlineView subMenuOutline = ViewBindings.findChildViewById(rootView, id);
      if (subMenuOutline == null) {
        break missingId;
      }

      id = R.id.sub_menu_shadow;
      EditorSubMenuShadowView subMenuShadow = ViewBindings.findChildViewById(rootView, id);
      if (subMenuShadow == null) {
        break missingId;
      }

      id = R.id.sub_menu_transform;
      EditorSubMenuTransformView subMenuTransform = ViewBindings.findChildViewById(rootView, id);
      if (subMenuTransform == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageView undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.view_preview_outer;
      View viewPreviewOuter = ViewBindings.findChildViewById(rootView, id);
      if (viewPreviewOuter == null) {
        break missingId;
      }

      return new LayerEditorBinding((ConstraintLayout) rootView, back, layerPreview, layerPreviewContainer, layerPreviewThumbnail, menuBackground, menuImage, menuLayer, menuLayout, menuMain, menuText, redo, save, subMenuAdjust, subMenuOutline, subMenuShadow, subMenuTransform, toolbar, undo, viewPreviewOuter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
