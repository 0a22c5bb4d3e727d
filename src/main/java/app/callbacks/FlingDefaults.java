/*
 * Supplies fling decay to composable scrolling: rememberFlingSpec reads the current density,
 * remembers one FlingDecay per density value and returns it. It opens two nested groups and must
 * close both before returning.
 */
package app.callbacks;

import android.view.ViewConfiguration;

import androidx.compose.ui.platform.p1_2;

import app.motion.FlingDecay;

import runtime.ComposerSentinels;
import runtime.GroupComposer;
import runtime.GroupComposerImpl;

import unit.DensityProvider;

public abstract class FlingDefaults {
   /**
    * Read once when the class loads; every ScrollFlingDecayProvider uses this same value.
    */
   public static final float scrollFriction = ViewConfiguration.getScrollFriction();

   // Remembers the fling decay, recreating it when the density changes.
   public static final FlingDecay rememberFlingSpec(GroupComposer composer) {
      GroupComposerImpl composerImpl = (GroupComposerImpl) composer;
      composerImpl.startGroup(904445851);
      DensityProvider density = (DensityProvider) composerImpl.consume(p1_2.e);
      Float densityValue = density.getDensity();
      composerImpl.startGroup(1157296644);
      boolean changed = composerImpl.changed(densityValue);
      Object remembered = composerImpl.getRememberedValue();
      // EMPTY means nothing has been remembered yet, as on first composition.
      if (changed || remembered == ComposerSentinels.EMPTY) {
         ScrollFlingDecayProvider provider = new ScrollFlingDecayProvider(density);
         remembered = new FlingDecay(provider);
         composerImpl.updateRememberedValue(remembered);
      }

      composerImpl.endGroup(false);
      FlingDecay flingDecay = (FlingDecay) remembered;
      composerImpl.endGroup(false);
      return flingDecay;
   }
}
