/*
 * Binds the main background-removal editor layout, whose central view is a
 * RemoveBackgroundEditorView. bind requires ten children and throws on the first one absent. The
 * constructor also fetches six more views with plain findViewById and accepts their absence.
 * Several required views are exposed under two field names each, both pointing at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView;

/**
 * View binding of layout fragment_melvovan_remove_background_main_editor.
 */
public final class RemoveBgMainEditorBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageButton back;

  /**
   * Typed only as View, so callers must cast it themselves to use anything beyond the base class.
   */
  public final View brushSize;

  public final MiniMapImageView minimap;

  public final ImageButton preview;

  public final ImageButton redo;

  public final MaterialButton save;

  public final Slider slider;

  public final TabLayout tabLayout;

  public final ImageButton undo;

  public final RemoveBackgroundEditorView vSnapPad;

  /**
   * Same view as vSnapPad.
   */
  public final RemoveBackgroundEditorView editor;

  /**
   * Same view as save.
   */
  public final MaterialButton saveButton;

  /**
   * Same view as slider.
   */
  public final Slider brushSeekBar;

  /**
   * Same view as back.
   */
  public final ImageButton backButton;

  /**
   * This and the optional views that follow are looked up in the constructor, not checked in bind.
   * Each is null when the layout has no view with that id, so callers must test before use.
   */
  public final ImageButton viewOriginalButton;

  public final ImageButton compareButton;

  public final ImageButton maskButton;

  /** Opens the crop screen with the edited cut-out (to_crop). */
  public final ImageButton crop;

  /** Covers the editor while the backend works (ShowBlockMessage, HideBlockViewCoroutine). */
  public final View blockView;

  /** Hidden while the backend works (ShowBlockMessage). */
  public final View btnRetry;

  /**
   * Besides storing its arguments, the constructor queries rootView itself. A binding built by
   * hand from a root of another layout therefore gets null optional fields instead of failing.
   */
  public RemoveBgMainEditorBinding(ConstraintLayout rootView, ImageButton back, View brushSize, MiniMapImageView minimap, ImageButton preview, ImageButton redo, MaterialButton save, Slider slider, TabLayout tabLayout, ImageButton undo, RemoveBackgroundEditorView vSnapPad) {
    this.rootView = rootView;
    this.back = back;
    this.brushSize = brushSize;
    this.minimap = minimap;
    this.preview = preview;
    this.redo = redo;
    this.save = save;
    this.slider = slider;
    this.tabLayout = tabLayout;
    this.undo = undo;
    this.vSnapPad = vSnapPad;
    this.editor = vSnapPad;
    this.saveButton = save;
    this.brushSeekBar = slider;
    this.backButton = back;
    // findViewById searches rootView and its descendants and returns null when nothing matches;
    // unlike the required lookups in bind, no error is raised here.
    this.viewOriginalButton = rootView.findViewById(R.id.view_original_button);
    this.compareButton = rootView.findViewById(R.id.compare_button);
    this.maskButton = rootView.findViewById(R.id.mask_button);
    this.crop = rootView.findViewById(R.id.crop);
    this.blockView = rootView.findViewById(R.id.blockView);
    this.btnRetry = rootView.findViewById(R.id.btnRetry);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RemoveBgMainEditorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and adds the root afterwards when attachToParent is true, which
   * requires a non-null parent; the binding is built for the inflated root.
   */
  public static RemoveBgMainEditorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_melvovan_remove_background_main_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemoveBgMainEditorBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Only the ten views passed to the constructor are checked here. view_original_button,
    // compare_button, mask_button, crop, blockView and btnRetry are not checked, so their absence
    // never makes bind throw.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.brush_size;
      View brushSize = ViewBindings.findChildViewById(rootView, id);
      if (brushSize == null) {
        break missingId;
      }

      id = R.id.minimap;
      MiniMapImageView minimap = ViewBindings.findChildViewById(rootView, id);
      if (minimap == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageButton preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageButton redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save;
      MaterialButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.slider;
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageButton undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.vSnapPad;
      RemoveBackgroundEditorView vSnapPad = ViewBindings.findChildViewById(rootView, id);
      if (vSnapPad == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new RemoveBgMainEditorBinding((ConstraintLayout) rootView, back, brushSize, minimap, preview, redo, save, slider, tabLayout, undo, vSnapPad);
    }
    // Runs only after a break, turning the stored id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
