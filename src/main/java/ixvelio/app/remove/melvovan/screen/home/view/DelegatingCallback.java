/*
 * Adapts three Kotlin function objects to the ResultCallback interface, so each event runs the
 * function passed for it: the start event gets the context alone, while the argument and result
 * events get the context plus their payload.
 */
package ixvelio.app.remove.melvovan.screen.home.view;

import callback.CallbackArgs;
import callback.CallbackContext;
import callback.CallbackResult;
import callback.ResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards each callback to the function supplied for it.
 */
public final class DelegatingCallback implements ResultCallback {
  public final int variant;
  public final Function1 firstAction;
  public final Function2 secondAction;
  public final Function2 thirdAction;

  /**
   * No argument is checked, so a null function fails with a NullPointerException only when its
   * event arrives.
   */
  public DelegatingCallback(Function1 firstAction, Function2 secondAction,
      Function2 thirdAction, int variant) {
    this.variant = variant;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
  }

  @Override
  public void onStart(CallbackContext context) {
    firstAction.invoke(context);
  }

  @Override
  public void onArgs(CallbackContext context, CallbackArgs args) {
    secondAction.invoke(context, args);
  }

  @Override
  public void onResult(CallbackContext context, CallbackResult result) {
    thirdAction.invoke(context, result);
  }

  /**
   * Cancellation invokes none of the three functions.
   */
  @Override
  public void onCancel() {

  }
}
