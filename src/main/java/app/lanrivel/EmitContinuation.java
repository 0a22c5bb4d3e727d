/*
 * Keeps the suspended state of CaseEmitter.emit. On resume, invokeSuspend saves the result, sets
 * the sign bit of label, and calls emit again with a null value and this object, so emit can
 * continue where it stopped.
 */
package app.lanrivel;

import app.remove.emit.CaseEmitter;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CaseEmitter flow;

   public EmitContinuation(CaseEmitter flow, Continuation completion) {
      super(completion);
      this.flow = flow;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return this.flow.emit(null, this);
   }
}
