/*
 * Feeds user changes on shadow-submenu sliders into ShadowSizeAction through the view's
 * applyOrRun. Through onValueChange, variants 0, 1 and 2 send codes 0, 1 and 2, and any other
 * variant sends code 3.
 */
package app.editor.submenu;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import ixvelio.app.remove.melvovan.customview.slider.MiddleSlider;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView;

public final class ShadowSliderListener implements BaseOnChangeListener {
   public final int variant;
   public final EditorSubMenuShadowView shadowView;

   public ShadowSliderListener(EditorSubMenuShadowView shadowView, int variant) {
      this.variant = variant;
      this.shadowView = shadowView;
   }

   @Override
   public final void onValueChange(Object slider, float value, boolean fromUser) {
      switch(this.variant) {
      case 0:
         onSliderChanged((Slider) slider, value, fromUser);
         return;
      case 1:
         onSliderChanged((Slider) slider, value, fromUser);
         return;
      case 2:
         onSliderChanged((Slider) slider, value, fromUser);
         return;
      default: {
         // This cast needs a listener with variant 3 or more to be attached to a MiddleSlider, or
         // it throws ClassCastException.
         MiddleSlider middleSlider = (MiddleSlider) slider;
         if (fromUser) {
            this.shadowView.applyOrRun(new ShadowSizeAction(this.shadowView, value, 3));
         }
         return;
      }
      }
   }

   public final void onSliderChanged(Slider slider, float value, boolean fromUser) {
      EditorSubMenuShadowView view = this.shadowView;
      switch(this.variant) {
      case 0:
         if (fromUser) {
            view.applyOrRun(new ShadowSizeAction(view, value, 0));
         }
         return;
      case 1:
         if (fromUser) {
            view.applyOrRun(new ShadowSizeAction(view, value, 1));
         }
         return;
      // Variant 2 lands here; larger variants never reach this branch from onValueChange, which
      // handles them in its own default.
      default:
         if (fromUser) {
            view.applyOrRun(new ShadowSizeAction(view, value, 2));
         }
         return;
      }
   }
}
