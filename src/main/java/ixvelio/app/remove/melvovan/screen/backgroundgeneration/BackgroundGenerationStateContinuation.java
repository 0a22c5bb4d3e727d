/*
 * Saves the generator and label of a suspended upscaleImage call on BackgroundGenerator. When
 * resumed, invokeSuspend records the result, sets label's top bit and re-enters upscaleImage with
 * a null first argument and this continuation, which carries the saved state.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackgroundGenerationStateContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public BackgroundGenerator generator;
   public final BackgroundGenerator owner;


   public BackgroundGenerationStateContinuation(BackgroundGenerator owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.upscaleImage(null, this);
   }
}
