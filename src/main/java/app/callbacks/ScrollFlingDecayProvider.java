/*
 * Builds a FrictionFlingModel from the scroll friction FlingDefaults read and the given density,
 * once per instance.
 */
package app.callbacks;

import app.motion.FlingDecayProvider;

import physics.FrictionFlingModel;

import unit.DensityProvider;

public final class ScrollFlingDecayProvider implements FlingDecayProvider {
   public final FrictionFlingModel flingDecay;

   public ScrollFlingDecayProvider(DensityProvider density) {
      this.flingDecay = new FrictionFlingModel(FlingDefaults.scrollFriction, density);
   }
}
