/*
 * Binds the remove-object layout to sixteen typed view fields besides the root. inflate builds the
 * tree and forwards its root to bind, which walks fifteen required ids from back to tool_selector.
 * The binding is built only if each of them is present; otherwise the first missing id is named in
 * a NullPointerException. The constructor only stores references; it looks nothing up and checks
 * nothing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.MiniMapImageView;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.screen.editor.RemoveObjectButton;

/**
 * View binding of layout activity_remove_object (RemoveObjectActivity): the top bar, the pad with
 * its magnifier, the Auto AI panel, the manual brush panel, the remove button and the tool tabs.
 */
public final class RemoveObjectBinding implements ViewBinding {
  /**
   * bind casts the root to this type, so a layout whose root is another class fails with
   * ClassCastException instead of the missing-view message.
   */
  public final ConstraintLayout rootView;
  public final ImageButton back;
  public final ImageButton undo;
  public final ImageButton redo;
  public final SaveButton save;
  /** The save button again: it carries the day's saves left (CounterContinuation sets it). */
  public final SaveButton counterView;
  public final IxveLioPadView padView;
  public final MiniMapImageView minimap;
  public final AutoAiToolView autoAiToolView;
  public final LinearLayout manualPanel;
  /**
   * The binding attaches no listeners to these or any other view; all behavior is set up by
   * whoever holds the binding.
   */
  public final TextView brushPlus;
  public final TextView brushMinus;
  public final TextView lasso;
  /**
   * Here brush_size maps to a Slider, whereas in the editor binding the same id name is bound as a
   * plain View, so the type depends on which layout is bound.
   */
  public final Slider brushSize;
  public final VelvaVelSwitchView velvaVelSwitch;
  public final RemoveObjectButton removeButton;
  public final BottomToolsView toolSelector;

  /**
   * Parameter order matches the lookup order in bind, and nothing is checked, so a caller that
   * passes null stores null.
   */
  public RemoveObjectBinding(ConstraintLayout rootView, ImageButton back, ImageButton undo, ImageButton redo, SaveButton save, IxveLioPadView padView, MiniMapImageView minimap, AutoAiToolView autoAiToolView, LinearLayout manualPanel, TextView brushPlus, TextView brushMinus, TextView lasso, Slider brushSize, VelvaVelSwitchView velvaVelSwitch, RemoveObjectButton removeButton, BottomToolsView toolSelector) {
    this.rootView = rootView;
    this.back = back;
    this.undo = undo;
    this.redo = redo;
    this.save = save;
    this.counterView = save;
    this.padView = padView;
    this.minimap = minimap;
    this.autoAiToolView = autoAiToolView;
    this.manualPanel = manualPanel;
    this.brushPlus = brushPlus;
    this.brushMinus = brushMinus;
    this.lasso = lasso;
    this.brushSize = brushSize;
    this.velvaVelSwitch = velvaVelSwitch;
    this.removeButton = removeButton;
    this.toolSelector = toolSelector;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated detached and its own layout parameters are not
   * resolved against a container.
   */
  public static RemoveObjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false and adds the root afterwards, so attachToParent true requires a
   * non-null parent; the binding wraps the inflated root, not the parent.
   */
  public static RemoveObjectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_remove_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RemoveObjectBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each id is assigned just before its lookup so that after a break it names the failed view;
    // with pad_view and minimap both missing, the message names pad_view.
    missingId: {
      id = R.id.back;
      ImageButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.undo;
      ImageButton undo = ViewBindings.findChildViewById(rootView, id);
      if (undo == null) {
        break missingId;
      }

      id = R.id.redo;
      ImageButton redo = ViewBindings.findChildViewById(rootView, id);
      if (redo == null) {
        break missingId;
      }

      id = R.id.save;
      SaveButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.pad_view;
      IxveLioPadView padView = ViewBindings.findChildViewById(rootView, id);
      if (padView == null) {
        break missingId;
      }

      id = R.id.minimap;
      MiniMapImageView minimap = ViewBindings.findChildViewById(rootView, id);
      if (minimap == null) {
        break missingId;
      }

      id = R.id.auto_ai_tool_view;
      AutoAiToolView autoAiToolView = ViewBindings.findChildViewById(rootView, id);
      if (autoAiToolView == null) {
        break missingId;
      }

      id = R.id.manual_panel;
      LinearLayout manualPanel = ViewBindings.findChildViewById(rootView, id);
      if (manualPanel == null) {
        break missingId;
      }

      id = R.id.brush_plus;
      TextView brushPlus = ViewBindings.findChildViewById(rootView, id);
      if (brushPlus == null) {
        break missingId;
      }

      id = R.id.brush_minus;
      TextView brushMinus = ViewBindings.findChildViewById(rootView, id);
      if (brushMinus == null) {
        break missingId;
      }

      id = R.id.lasso;
      TextView lasso = ViewBindings.findChildViewById(rootView, id);
      if (lasso == null) {
        break missingId;
      }

      id = R.id.brush_size;
      Slider brushSize = ViewBindings.findChildViewById(rootView, id);
      if (brushSize == null) {
        break missingId;
      }

      id = R.id.velva_vel_switch;
      VelvaVelSwitchView velvaVelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (velvaVelSwitch == null) {
        break missingId;
      }

      id = R.id.remove_button;
      RemoveObjectButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.tool_selector;
      BottomToolsView toolSelector = ViewBindings.findChildViewById(rootView, id);
      if (toolSelector == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found their view.
      return new RemoveObjectBinding((ConstraintLayout) rootView, back, undo, redo, save, padView, minimap, autoAiToolView, manualPanel, brushPlus, brushMinus, lasso, brushSize, velvaVelSwitch, removeButton, toolSelector);
    }
    // Runs only after a break, turning the stored id into its full resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
