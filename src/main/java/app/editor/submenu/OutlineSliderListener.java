/*
 * Feeds outline-submenu slider changes into OutlineSizeAction: variant 0 sends code 0 and any
 * other variant code 1. onValueChange only casts the slider and hands off to onSliderChanged.
 */
package app.editor.submenu;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView;

import zip.extra.FlowUtils;

public final class OutlineSliderListener implements BaseOnChangeListener {
   public final int variant;
   public final EditorSubMenuOutlineView outlineView;

   public OutlineSliderListener(EditorSubMenuOutlineView outlineView, int variant) {
      this.variant = variant;
      this.outlineView = outlineView;
   }

   @Override
   public final void onValueChange(Object slider, float value, boolean fromUser) {
      onSliderChanged((Slider) slider, value, fromUser);
   }

   public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
      EditorSubMenuOutlineView view = this.outlineView;
      switch (this.variant) {
         case 0: {
            // Only user changes count; a value set from code arrives with fromUser false and does
            // nothing.
            if (fromUser) {
               OutlineSizeAction action = new OutlineSizeAction(view, value, 0);
               // With no outline applied yet, the controls are applied to create one and this
               // value's action is skipped; otherwise the action runs at once.
               if (FlowUtils.isUnset(view.appliedOutline)) {
                  view.applyControlsToOutline();
               } else {
                  action.invoke();
               }
            }
            return;
         }
         default: {
            if (fromUser) {
               OutlineSizeAction action = new OutlineSizeAction(view, value, 1);
               if (FlowUtils.isUnset(view.appliedOutline)) {
                  view.applyControlsToOutline();
               } else {
                  action.invoke();
               }
            }
            return;
         }
      }
   }
}
