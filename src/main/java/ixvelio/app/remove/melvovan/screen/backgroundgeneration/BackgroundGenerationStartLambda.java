/*
 * Decides how the background generation screen proceeds from the list held by the view model's
 * resize controller. If the list has items, it launches TemplateCacheRefresher in the view model's
 * scope. If the list is null or empty, it emits the shared CLOSE error state instead. The body
 * never suspends, so it runs straight through to Unit.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.lifecycle.ViewModelKt;

public final class BackgroundGenerationStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {

   public final BackgroundGenerationViewModel viewModel;


   public BackgroundGenerationStartLambda(BackgroundGenerationViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new BackgroundGenerationStartLambda(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // Creates a fresh lambda bound to the given completion and runs its body at once with Unit.
      // It always returns Unit, since the body never suspends.
      BackgroundGenerationStartLambda lambda = (BackgroundGenerationStartLambda)this.create((CoroutineScope)scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows the failure if the coroutine was resumed with one, before any state is read.
      ResultKt.throwOnFailure(result);
      BackgroundGenerationViewModel viewModel = this.viewModel;
      Collection value = (Collection)(List)BackgroundGenerationStateKt.getResizeController(viewModel).getValue();
      // For example, a list of 3 items starts a refresh, while null or an empty list closes with
      // CLOSE.
      if(value != null && !value.isEmpty()) {
         BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TemplateCacheRefresher(viewModel, null));
      } else {
         viewModel.emitEvent(BackgroundGenerationCloseItem.CLOSE);
      }

      return Unit.INSTANCE;
   }
}
