/*
 * Holds the width, height and generator of a suspended loadScaledImage call on
 * BackgroundGenerator. On resume, invokeSuspend keeps the result, sets label's top bit and calls
 * loadScaledImage again with null and zero arguments. The saved fields drive the resumed call.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackgroundGenerationRetryContinuation extends ContinuationImpl {

   public int label;
   public int width;
   public int height;
   public Object result;
   public BackgroundGenerator generator;
   public final BackgroundGenerator owner;


   public BackgroundGenerationRetryContinuation(BackgroundGenerator owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadScaledImage(null, 0, 0, this);
   }
}
