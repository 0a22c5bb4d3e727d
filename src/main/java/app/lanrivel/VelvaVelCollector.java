/*
 * Writes each Boolean it receives into the view model's uiState as its isVelvaVelEnabled flag.
 * invoke makes a fresh instance through create, which unboxes the value, and runs that instance's
 * body at once with Unit. The body reads the current state and builds a copy that passes every
 * other current value back and takes the received flag as its last argument. It then stores the
 * copy, so a write by another collector made in between is not lost.
 */
package app.lanrivel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class VelvaVelCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public boolean velvaVelEnabled;
   public final EditorViewModel viewModel;

   public VelvaVelCollector(EditorViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      VelvaVelCollector collector = new VelvaVelCollector(this.viewModel, completion);
      // A null or non-Boolean value throws on this unboxing cast.
      collector.velvaVelEnabled = (Boolean)value;
      return collector;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      boolean velvaVelEnabled = (Boolean)value;
      return ((VelvaVelCollector)this.create(velvaVelEnabled, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure.
      ResultKt.throwOnFailure(result);
      boolean velvaVelEnabled = this.velvaVelEnabled;
      MutableStateFlow uiState = this.viewModel.uiState;

      // Retries until the state is swapped without a concurrent change
      while (true) {
         Object current = uiState.getValue();
         // Mask 511 sets bits 1 through 256 but not 512, so only isVelvaVelEnabled takes the new
         // value; the placeholder arguments are ignored.
         RemoveObjectUiState s = (RemoveObjectUiState)current;
         Object updated = s.copy(s.detectedObjects, s.suggestedObjectIds, s.shouldShowSuggestionMessage, s.shouldShowVelvaVelSettingTooltip, s.textMask, s.wireMask, s.isTextRemoved, s.isWireRemoved, s.isProUser, velvaVelEnabled);
         // Fails when another writer changed the state after it was read, which sends the loop
         // back to read it again.
         if (uiState.compareAndSet(current, updated)) {
            return Unit.INSTANCE;
         }
      }
   }
}
