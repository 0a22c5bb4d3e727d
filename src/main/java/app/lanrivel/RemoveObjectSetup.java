/*
 * Hands five coroutine objects, each built with the activity, to ej.i_2.q0 together with one
 * scope, in a fixed order. create stores the value it receives as that scope. invoke runs create
 * and then the body in one step. The body returns Unit without suspending.
 */
package app.lanrivel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

public final class RemoveObjectSetup extends SuspendLambda implements Function2 {
   public Object scope;
   public final RemoveObjectActivity activity;

   public RemoveObjectSetup(RemoveObjectActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      RemoveObjectSetup setup = new RemoveObjectSetup(this.activity, completion);
      setup.scope = value;
      return setup;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RemoveObjectSetup)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // The scope is the value given to invoke or create; a value that is not a CoroutineScope
      // throws here.
      CoroutineScope scope = (CoroutineScope)this.scope;
      RemoveObjectActivity activity = this.activity;
      // Every call passes the same scope, null, 0 and 3, and differs only in the coroutine object,
      // each of which is built with a null completion.
      ej.i_2.q0(scope, null, 0, new CollectStateCoroutine(activity, null), 3);
      ej.i_2.q0(scope, null, 0, new ObserveStateCoroutine(activity, null), 3);
      ej.i_2.q0(scope, null, 0, new ObserveResultFlowCoroutine(activity, null), 3);
      ej.i_2.q0(scope, null, 0, new ObserveErrorFlowCoroutine(activity, null), 3);
      ej.i_2.q0(scope, null, 0, new ObserveStateFlowCoroutine(activity, null), 3);
      return Unit.INSTANCE;
   }
}
