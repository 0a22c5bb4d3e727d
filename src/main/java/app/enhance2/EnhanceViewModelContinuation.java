/*
 * Keeps the state of a suspended EnhanceViewModel.loadBitmap call; loadBitmap reads label and
 * result, and invokeSuspend re-enters it with this same object.
 */
package app.enhance2;

import continuation.Continuation;
import suspend.ContinuationImpl;

public final class EnhanceViewModelContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final EnhanceViewModel viewModel;

    public EnhanceViewModelContinuation(EnhanceViewModel enhanceViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = enhanceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label before re-entering, leaving the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return EnhanceViewModel.loadBitmap(this.viewModel, null, this);
    }
}
