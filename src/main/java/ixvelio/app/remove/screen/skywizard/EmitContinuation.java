/*
 * A continuation object that, when resumed, stores the result and re-enters CaseEmitter.emit with
 * itself.
 */
package ixvelio.app.remove.screen.skywizard;

import app.remove.emit.CaseEmitter;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CaseEmitter collector;

   public EmitContinuation(CaseEmitter collector, Continuation completion) {
      super(completion);
      this.collector = collector;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the top bit keeps the low bits, so label 1 becomes -2147483647. emit is passed
      // this object, which carries both label and result.
      this.label |= Integer.MIN_VALUE;
      return this.collector.emit(null, this);
   }
}
