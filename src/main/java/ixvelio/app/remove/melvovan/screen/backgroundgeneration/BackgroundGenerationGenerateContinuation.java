/*
 * Stores the locals of a suspended generateBackground call, such as aspect ratio, size, source,
 * output and the retry and position counters. On resume, invokeSuspend saves the result, marks
 * label's top bit and calls generateBackground again with null and zero arguments. The fields of
 * this continuation then supply the resumed call's state.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.template.AspectRatio;

public final class BackgroundGenerationGenerateContinuation extends ContinuationImpl {

   public int label;
   public AspectRatio aspectRatio;
   public Object result;
   public int width;
   public int height;
   public BackgroundGenerator generator;
   public Object source;
   public Object output;
   public int retryIndex;
   public int retryCount;
   public int position;
   public int total;
   public final BackgroundGenerator owner;


   public BackgroundGenerationGenerateContinuation(BackgroundGenerator owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.generateBackground(null, null, null, 0, 0, null, this);
   }
}
