/*
 * Holds the state of a suspended emit call on a collector. On resume, invokeSuspend stores the
 * result, marks label and re-enters emit with this continuation.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import app.remove.emit.CaseEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BackgroundGenerationCollectContinuation extends ContinuationImpl {

   public int label;
   public Object result;
   public final CaseEmitter collector;


   public BackgroundGenerationCollectContinuation(CaseEmitter collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit marks the call as a resumption, so emit reuses this continuation
      // instead of treating it as a fresh call.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit((Object)null, this);
   }
}
