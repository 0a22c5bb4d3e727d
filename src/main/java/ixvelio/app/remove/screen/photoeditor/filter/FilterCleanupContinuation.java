/*
 * Deletes the editor's temporary thumbnail files from a suspendable body that holds only the
 * FilterMenuViewModel it reads. create makes a fresh instance bound to a new continuation, and
 * invoke runs that instance at once.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import hk.a0_2;

import ln.d0_2;

import app.billing.BitmapUtils;

public final class FilterCleanupContinuation extends nk.i_2 implements uk.n_2 {
  public final FilterMenuViewModel viewModel;

  public FilterCleanupContinuation(FilterMenuViewModel menuViewModel, lk.f_2 continuation) {
    super(2, continuation);
    this.viewModel = menuViewModel;
  }

  @Override
  public final lk.f_2 create(Object ojbect, lk.f_2 continuation) {
    return new FilterCleanupContinuation(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object ojbect, Object obj) {
    // Each call builds a new instance through create and runs its body. It then returns the a0_2.a
    // value whatever invokeSuspend produced.
    FilterCleanupContinuation FilterCleanupContinuation = (FilterCleanupContinuation)create((d0_2)ojbect, (lk.f_2)obj);
    a0_2 unit = a0_2.a;
    FilterCleanupContinuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    mk.a_2 coroutineSingletons = mk.a_2.COROUTINE_SUSPENDED;
    aa.f_2.l(obj);

    FilterMenuViewModel menuViewModel = this.viewModel;

    // getClass only dereferences bitmapUtils, so a null field throws here first.
    // deleteTempThumbnails is then called statically and needs no instance.
    menuViewModel.bitmapUtils.getClass();
    BitmapUtils.deleteTempThumbnails();
    return a0_2.a;
  }
}
