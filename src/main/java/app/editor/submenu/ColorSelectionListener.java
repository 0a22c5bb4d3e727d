/*
 * Routes color-list events from one of two editor submenus: variant 0 binds to an outline submenu
 * and any other value to a shadow submenu, and view must be of the matching class or the casts
 * throw. Picking a swatch builds a deferred action carrying the color; tapping the picker entry
 * opens a color picker through AppContextHolder with a listener tied back to the same submenu.
 */
package app.editor.submenu;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui2.UiHelpers;

import appcontext.AppContextHolder;

import ixvelio.app.remove.screen.picker.PickerDeferredAction;
import ixvelio.app.remove.melvovan.customview.OnColorItemListener;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView;

import zip.extra.FlowUtils;

public final class ColorSelectionListener implements OnColorItemListener {
   public final int variant;
   public final ConstraintLayout view;

   public ColorSelectionListener(ConstraintLayout view, int variant) {
      this.variant = variant;
      this.view = view;
   }

   @Override
   public final void onColorItemSelected(String color) {
      switch (this.variant) {
         case 0: {
            EditorSubMenuOutlineView outlineView = (EditorSubMenuOutlineView) this.view;
            PickerDeferredAction action = new PickerDeferredAction(3, outlineView, color);
            // With no outline applied yet, the controls' current settings are applied to create
            // one and the color action is not run in this call.
            if (FlowUtils.isUnset(outlineView.appliedOutline)) {
               outlineView.applyControlsToOutline();
            } else {
               action.invoke();
            }
            return;
         }
         default: {
            EditorSubMenuShadowView shadowView = (EditorSubMenuShadowView) this.view;
            PickerDeferredAction action = new PickerDeferredAction(4, shadowView, color);
            // The shadow submenu takes the action through applyOrRun rather than the inline check
            // used for outlines.
            shadowView.applyOrRun(action);
            return;
         }
      }
   }

   @Override
   public final void onColorPickerItemClicked() {
      FragmentActivity activity = null;
      switch (this.variant) {
         case 0: {
            EditorSubMenuOutlineView outlineView = (EditorSubMenuOutlineView) this.view;
            // The picker opens only when an outline is already applied and the view's context is
            // an AppCompatActivity; otherwise the tap does nothing.
            if (!FlowUtils.isUnset(outlineView.appliedOutline)) {
               Context context = outlineView.getContext();
               if (context instanceof AppCompatActivity) {
                  activity = (AppCompatActivity) context;
               }
               if (activity != null) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  AppContextHolder.showColorPicker(supportFragmentManager, activity, new OutlineMenuClickListener(outlineView, 1));
               }
            }
            return;
         }
         default: {
            EditorSubMenuShadowView shadowView = (EditorSubMenuShadowView) this.view;
            // Same rule as for outlines: with no applied shadow or no AppCompatActivity context,
            // no picker is shown.
            if (!UiHelpers.isUnset(shadowView.appliedShadow)) {
               Context context = shadowView.getContext();
               if (context instanceof AppCompatActivity) {
                  activity = (AppCompatActivity) context;
               }
               if (activity != null) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  AppContextHolder.showColorPicker(supportFragmentManager, activity, new ShadowColorPickedListener(shadowView, 1));
               }
            }
            return;
         }
      }
   }
}
