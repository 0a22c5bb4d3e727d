package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.IxveLioPadView;
import ixvelio.app.remove.customview.VelvaVelSwitchView;

/**
 * View binding of layout activity_remove_object.
 */
public final class RemoveObjectBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View content;

  public final IxveLioPadView padView;

  public final AutoAiToolView autoAiToolView;

  public final View toolSelector;

  public final View bottomPanel;

  public final View counterView;

  public final View velvaVelInfo;

  public final VelvaVelSwitchView velvaVelSwitch;

  public RemoveObjectBinding(ConstraintLayout rootView, View content, IxveLioPadView padView, AutoAiToolView autoAiToolView, View toolSelector, View bottomPanel, View counterView, View velvaVelInfo, VelvaVelSwitchView velvaVelSwitch) {
    this.rootView = rootView;
    this.content = content;
    this.padView = padView;
    this.autoAiToolView = autoAiToolView;
    this.toolSelector = toolSelector;
    this.bottomPanel = bottomPanel;
    this.counterView = counterView;
    this.velvaVelInfo = velvaVelInfo;
    this.velvaVelSwitch = velvaVelSwitch;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RemoveObjectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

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
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.pad_view;
      IxveLioPadView padView = ViewBindings.findChildViewById(rootView, id);
      if (padView == null) {
        break missingId;
      }

      id = R.id.auto_ai_tool_view;
      AutoAiToolView autoAiToolView = ViewBindings.findChildViewById(rootView, id);
      if (autoAiToolView == null) {
        break missingId;
      }

      id = R.id.tool_selector;
      View toolSelector = ViewBindings.findChildViewById(rootView, id);
      if (toolSelector == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      View bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.counter_view;
      View counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.velva_vel_info;
      View velvaVelInfo = ViewBindings.findChildViewById(rootView, id);
      if (velvaVelInfo == null) {
        break missingId;
      }

      id = R.id.velva_vel_switch;
      VelvaVelSwitchView velvaVelSwitch = ViewBindings.findChildViewById(rootView, id);
      if (velvaVelSwitch == null) {
        break missingId;
      }

      return new RemoveObjectBinding((ConstraintLayout) rootView, content, padView, autoAiToolView, toolSelector, bottomPanel, counterView, velvaVelInfo, velvaVelSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
