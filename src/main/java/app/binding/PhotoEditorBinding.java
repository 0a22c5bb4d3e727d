/*
 * Holds the photo editor screen's views, among them custom navigation, tool-menu and editor views.
 * It also holds a nested EditorControlPanelBinding through which the control panel's views are
 * reached. It is built only through its constructor, and getRoot returns the root ConstraintLayout
 * typed as View.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView;
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView;
import androidx.viewbinding.ViewBinding;

public final class PhotoEditorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View bottomPanel;

  /**
   * A binding, not a View; its getRoot gives the panel's root, and its fields are typed View, so
   * casts depend on how that binding was built.
   */
  public final EditorControlPanelBinding controlPanel;

  public final EditorCropBottomNavigationView cropNavigation;

  public final ConstraintLayout editor;

  public final ImageButton ibClose;

  public final ImageButton ibRedo;

  public final ImageButton ibUndo;

  public final EditorMainBottomNavigationView mainNavigation;

  public final View overlay;

  public final SnapPhotoEditorView photoEditor;

  public final ImageView previewImage;

  public final View shadow;

  public final EditorToolMenuView toolMenu;

  public final Slider zoomSlider;

  /**
   * Parameter order differs from field order, with ibClose before cropNavigation and controlPanel
   * near the end, so a call must follow this list. bottomPanel, overlay and shadow accept any
   * View.
   */
  public PhotoEditorBinding(ConstraintLayout rootView, View bottomPanel, ImageButton ibClose,
      ImageButton ibRedo, ImageButton ibUndo, EditorCropBottomNavigationView cropNavigation,
      EditorToolMenuView toolMenu, ImageView previewImage,
      EditorMainBottomNavigationView mainNavigation, Slider zoomSlider,
      SnapPhotoEditorView photoEditor, View overlay, EditorControlPanelBinding controlPanel,
      ConstraintLayout editor, View shadow) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.ibClose = ibClose;
    this.ibRedo = ibRedo;
    this.ibUndo = ibUndo;
    this.cropNavigation = cropNavigation;
    this.toolMenu = toolMenu;
    this.previewImage = previewImage;
    this.mainNavigation = mainNavigation;
    this.zoomSlider = zoomSlider;
    this.photoEditor = photoEditor;
    this.overlay = overlay;
    this.controlPanel = controlPanel;
    this.editor = editor;
    this.shadow = shadow;
  }

  @Override
  public android.view.View getRoot() {
    return rootView;
  }
}
