/*
 * Keeps the state of a suspended BackgroundGenerationViewModel.loadStyles call: the style, the
 * item collections being built, the current concept and the iterator, so iteration can continue
 * after resuming. invokeSuspend stores the result, sets label's top bit and re-enters the static
 * loadStyles with a null first argument. The owner view model and this continuation go along with
 * it.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle;
import ixvelio.app.remove.melvovan.data.template.Concept;

public final class BackgroundGenerationLoadContinuation extends ContinuationImpl {

   public BackgroundGenerationViewModel viewModel;
   public int label;
   public BackgroundGenerationStyle style;
   public Object result;
   public Collection items;
   public Collection mapped;
   public Concept concept;
   public Iterator iterator;
   public final BackgroundGenerationViewModel owner;


   public BackgroundGenerationLoadContinuation(BackgroundGenerationViewModel owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return BackgroundGenerationViewModel.loadStyles(null, this, this.owner);
   }
}
