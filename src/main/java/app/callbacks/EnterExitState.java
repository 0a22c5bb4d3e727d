package app.callbacks;

/**
 * Constants in order PreEnter, Visible, PostExit; ordinals follow that order.
 */
public enum EnterExitState {
   PreEnter,
   Visible,
   PostExit;
}
