/*
 * Writes each pro-user flag it receives into the view model's uiState. invoke builds a fresh
 * instance through create, which unboxes the value into proUser, and runs that instance's body at
 * once with Unit. The body reads the current state and builds a copy that passes every current
 * value back unchanged except the pro-user argument, which takes the received flag. It then stores
 * that copy with compareAndSet.
 */
package app.lanrivel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ProUserCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean proUser;
   public final EditorViewModel viewModel;

   public ProUserCollector(EditorViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ProUserCollector collector = new ProUserCollector(this.viewModel, completion);
      // The cast unboxes the value, so a null or non-Boolean value throws here.
      collector.proUser = (Boolean)value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      boolean proUser = (Boolean)value;
      return ((ProUserCollector)this.create(proUser, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure; otherwise the argument is not used.
      ResultKt.throwOnFailure(result);
      boolean proUser = this.proUser;
      MutableStateFlow uiState = this.viewModel.uiState;

      // Retries until the state is swapped without a concurrent change
      while (true) {
         Object current = uiState.getValue();
         RemoveObjectUiState s = (RemoveObjectUiState)current;
         Object updated = s.copy(s.detectedObjects, s.suggestedObjectIds, s.shouldShowSuggestionMessage, s.shouldShowVelvaVelSettingTooltip, s.textMask, s.wireMask, s.isTextRemoved, s.isWireRemoved, proUser, s.isVelvaVelEnabled);
         if (uiState.compareAndSet(current, updated)) {
            return Unit.INSTANCE;
         }
      }
   }
}
