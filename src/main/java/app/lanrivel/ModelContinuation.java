/*
 * Keeps the suspended state of EditorViewModel.handleEraseResponse. On resume, invokeSuspend saves
 * the result, sets the sign bit of label, and calls that static method again with this object,
 * passing null and false for its other arguments.
 */
package app.lanrivel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ModelContinuation extends ContinuationImpl {
   public EditorViewModel model;
   public Object result;
   public int label;
   public final EditorViewModel viewModel;

   public ModelContinuation(EditorViewModel viewModel, Continuation completion) {
      super(completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as being resumed
      this.label |= Integer.MIN_VALUE;
      return EditorViewModel.handleEraseResponse(this.viewModel, null, null, false, false, this);
   }
}
