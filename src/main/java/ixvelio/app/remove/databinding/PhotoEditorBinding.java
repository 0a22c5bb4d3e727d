/*
 * Binds the photo editor's activity_editor layout to typed fields, grouping the back, reload and
 * save views into a nested ControlPanel while the other views sit directly on the binding. inflate
 * creates the tree unattached, adds it to the parent when requested, and hands the root to bind.
 * bind looks up fourteen ids in a fixed order and throws naming the first one missing; otherwise
 * it builds the ControlPanel and passes it with the remaining views to the constructor. Several
 * fields are named unlike their ids, such as undoButton for btnUndo and compareButton for
 * btnPreview, so code that reads the layout must map between them.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorCropBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.navigation.EditorMainBottomNavigationView;
import ixvelio.app.remove.screen.photoeditor.view.EditorToolMenuView;
import ixvelio.app.remove.screen.photoeditor.view.SnapPhotoEditorView;

/**
 * View binding of layout activity_editor, the photo editor's screen; controlPanel holds the views
 * of its toolbar.
 */
public final class PhotoEditorBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind passes the root on without a cast and accepts any root type.
   */
  public final View rootView;

  /**
   * Built inside bind from the first three lookups; the constructor takes it already assembled, so
   * a direct caller must construct it too.
   */
  public final ControlPanel controlPanel;

  public final ImageButton undoButton;

  public final ImageButton redoButton;

  public final ImageButton compareButton;

  public final SnapPhotoEditorView snapPhotoEditorView;

  public final ImageView imgOriginal;

  public final ProgressBar pbLoading;

  public final Slider sliderFilter;

  public final View viewSliderBlur;

  /**
   * Filled from the same constructor argument as menuView, since the constructor has no separate
   * parameter for menuView.
   */
  public final EditorToolMenuView editorToolMenu;

  /** The same view as editorToolMenu. */
  public final EditorToolMenuView menuView;

  public final EditorMainBottomNavigationView mainNavigation;

  public final EditorCropBottomNavigationView cropNavigation;

  /** The toolbar's views: back, restore (revert to the original) and save. */
  public static final class ControlPanel {
    public final ImageView backButton;

    public final ImageView restoreButton;

    public final SaveButton saveButton;

    /**
     * Performs no checks; bind reaches it only after all three views were found non-null.
     */
    public ControlPanel(ImageView backButton, ImageView restoreButton, SaveButton saveButton) {
      this.backButton = backButton;
      this.restoreButton = restoreButton;
      this.saveButton = saveButton;
    }
  }

  /**
   * Takes thirteen arguments but fills fourteen fields, because menuView copies editorToolMenu.
   */
  public PhotoEditorBinding(View rootView, ControlPanel controlPanel, ImageButton undoButton,
      ImageButton redoButton, ImageButton compareButton, SnapPhotoEditorView snapPhotoEditorView,
      ImageView imgOriginal, ProgressBar pbLoading, Slider sliderFilter, View viewSliderBlur,
      EditorToolMenuView editorToolMenu, EditorMainBottomNavigationView mainNavigation,
      EditorCropBottomNavigationView cropNavigation) {
    this.rootView = rootView;
    this.controlPanel = controlPanel;
    this.undoButton = undoButton;
    this.redoButton = redoButton;
    this.compareButton = compareButton;
    this.snapPhotoEditorView = snapPhotoEditorView;
    this.imgOriginal = imgOriginal;
    this.pbLoading = pbLoading;
    this.sliderFilter = sliderFilter;
    this.viewSliderBlur = viewSliderBlur;
    this.editorToolMenu = editorToolMenu;
    this.menuView = editorToolMenu;
    this.mainNavigation = mainNavigation;
    this.cropNavigation = cropNavigation;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PhotoEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout's own root, which is then stored without a
    // cast.
    View root = inflater.inflate(R.layout.activity_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoEditorBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids back, imgReload and tvSave fill ControlPanel's backButton, restoreButton and
      // saveButton, as the constructor call at the end of this block shows.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }
      id = R.id.imgReload;
      ImageView imgReload = ViewBindings.findChildViewById(rootView, id);
      if (imgReload == null) {
        break missingId;
      }
      id = R.id.tvSave;
      SaveButton tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }
      // btnUndo, btnRedo and btnPreview end up in undoButton, redoButton and compareButton
      // respectively.
      id = R.id.btnUndo;
      ImageButton btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }
      id = R.id.btnRedo;
      ImageButton btnRedo = ViewBindings.findChildViewById(rootView, id);
      if (btnRedo == null) {
        break missingId;
      }
      id = R.id.btnPreview;
      ImageButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }
      id = R.id.snapPhotoEditorView;
      SnapPhotoEditorView snapPhotoEditorView = ViewBindings.findChildViewById(rootView, id);
      if (snapPhotoEditorView == null) {
        break missingId;
      }
      id = R.id.imgOriginal;
      ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }
      id = R.id.slider_filter;
      Slider sliderFilter = ViewBindings.findChildViewById(rootView, id);
      if (sliderFilter == null) {
        break missingId;
      }
      id = R.id.view_slider_blur;
      View viewSliderBlur = ViewBindings.findChildViewById(rootView, id);
      if (viewSliderBlur == null) {
        break missingId;
      }
      id = R.id.editor_tool_menu;
      EditorToolMenuView editorToolMenu = ViewBindings.findChildViewById(rootView, id);
      if (editorToolMenu == null) {
        break missingId;
      }
      // The id main_bottom_navigation fills the field mainNavigation, and crop_navigation fills
      // cropNavigation.
      id = R.id.main_bottom_navigation;
      EditorMainBottomNavigationView mainNavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigation == null) {
        break missingId;
      }
      id = R.id.crop_navigation;
      EditorCropBottomNavigationView cropNavigation = ViewBindings.findChildViewById(rootView, id);
      if (cropNavigation == null) {
        break missingId;
      }
      // ControlPanel is created only here, after all fourteen lookups succeed, so a failed bind
      // leaves no partial panel behind.
      return new PhotoEditorBinding(rootView, new ControlPanel(back, imgReload, tvSave), btnUndo,
          btnRedo, btnPreview, snapPhotoEditorView, imgOriginal, pbLoading, sliderFilter,
          viewSliderBlur, editorToolMenu, mainNavigation, cropNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
