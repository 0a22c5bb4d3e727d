package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


import app.billing.BitmapUtils;

/**
 * Coroutine body that deletes the temporary thumbnail files written by
 * FilterThumbnailContinuation. It has no suspension points and finishes in one step.
 */
public final class FilterCleanupContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final FilterMenuViewModel viewModel;

  public FilterCleanupContinuation(FilterMenuViewModel menuViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = menuViewModel;
  }

  @Override
  public final Continuation create(Object ojbect, Continuation continuation) {
    return new FilterCleanupContinuation(this.viewModel, continuation);
  }

  @Override
  public final Object invoke(Object ojbect, Object obj) {
    FilterCleanupContinuation FilterCleanupContinuation = (FilterCleanupContinuation)create((CoroutineScope)ojbect, (Continuation)obj);
    Unit unit = Unit.INSTANCE;
    FilterCleanupContinuation.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    // This rethrows if the coroutine resumed with a failure, before any cleanup runs.
    ResultKt.throwOnFailure(obj);

    FilterMenuViewModel menuViewModel = this.viewModel;

    // Null check on the view model's bitmapUtils. The delete call itself is static.
    menuViewModel.bitmapUtils.getClass();
    BitmapUtils.deleteTempThumbnails();
    return Unit.INSTANCE;
  }
}
