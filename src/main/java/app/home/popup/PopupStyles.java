package app.home.popup;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds two prebuilt composable slots used by the popups.
 */
public abstract class PopupStyles {
    public static final ComposableLambdaImpl firstSlot = new ComposableLambdaImpl((int) 1701960769, false, PlanComposables.DisposableEffectScreen);
    public static final ComposableLambdaImpl secondSlot = new ComposableLambdaImpl((int) -1751620214, false, PlanComposables.ProPlanScreen);
}
