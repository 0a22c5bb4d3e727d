/*
 * Bundles enter and exit specs, a snapshot float state for progress and an optional hold spec; the
 * constructor derives progress and the hold spec from mask.
 */
package app.callbacks;

import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;

public final class TransitionParams {
   public final EnterSpec enterTransition;
   public final ExitSpec exitTransition;
   public final ParcelableSnapshotMutableFloatState progress;
   public final HoldSpec holdParams;

   // Bit 4 of mask resets progress to 0; bit 8 creates the default hold spec.
   public TransitionParams(EnterSpec enterTransition, ExitSpec exitTransition, float progress, int mask) {
      if ((mask & 4) != 0) {
         progress = 0.0F;
      }

      HoldSpec holdParams;
      // Without bit 8 the hold spec is null; mask 12 gives progress 0 and a held spec using
      // TransitionSpecLambda.springSpec.
      if ((mask & 8) != 0) {
         holdParams = new HoldSpec(true, TransitionSpecLambda.springSpec);
      } else {
         holdParams = null;
      }

      this.enterTransition = enterTransition;
      this.exitTransition = exitTransition;
      this.progress = com.bumptech.glide.d_2.b1(progress);
      this.holdParams = holdParams;
   }
}
