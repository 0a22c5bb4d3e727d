/*
 * Holds the suspended state of PopupViewModel.loadLimitedDeal. The view model, deal config and
 * reloading flag outlive a suspension in its fields. On resume it calls loadLimitedDeal again with
 * this object.
 */
package app.home.popup;

import lk.Continuation;

import nk.ContinuationImpl;

import ixvelio.app.remove.data.LimitedDealConfig;

public final class LoadDealContinuation extends ContinuationImpl {
    public PopupViewModel viewModel;
    public LimitedDealConfig dealConfig;
    public boolean reloading;
    public Object result;
    public int label;
    public final PopupViewModel outer;

    public LoadDealContinuation(PopupViewModel outer, Continuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is kept in a field so that loadLimitedDeal can read it after re-entry.
        this.result = result;
        this.label |= 0x80000000;
        return PopupViewModel.loadLimitedDeal(this.outer, this);
    }
}
