/*
 * A two-argument suspend lambda that writes a new available save count into a view model's UI
 * state. create makes a fresh instance that carries the incoming value, and invoke runs that
 * instance at once with Unit. invokeSuspend then replaces only availableSaveCount in the current
 * SkyWizardUiModel and never suspends.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.Unit;

public final class AvailableSaveCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object count;
   public final SkyWizardViewModel viewModel;

   public AvailableSaveCountUpdater(SkyWizardViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      AvailableSaveCountUpdater updater = new AvailableSaveCountUpdater(this.viewModel, completion);
      updater.count = value;
      return updater;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((AvailableSaveCountUpdater)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure result passed in is rethrown before any state is touched.
      ResultKt.throwOnFailure(result);
      // The value must be an Integer or null, and null is stored as is.
      Integer saveCount = (Integer)this.count;

      // Retry until the new save count is stored without a concurrent change in between.
      MutableStateFlow state;
      Object current;
      SkyWizardUiModel updated;
      do {
         state = this.viewModel.uiState;
         current = state.getValue();
         updated = (SkyWizardUiModel)current;
         // Mask 4095 keeps the first twelve fields from current, so only availableSaveCount
         // changes.
         updated = SkyWizardUiModel.copy$default(updated, null, null, null, 0, null, 0.0F, 0.0F, null, null, null, false, false, saveCount, 4095);
      } while(!state.compareAndSet(current, updated));

      return Unit.INSTANCE;
   }
}
