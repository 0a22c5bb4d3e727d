package app.home.popup;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds two prebuilt composable slots for popup layout.
 */
public abstract class PopupLayouts {
    public static final ComposableLambdaImpl firstSlot = new ComposableLambdaImpl((int) -204920117, false, PlanComposables.MenuIconButton);
    public static final ComposableLambdaImpl secondSlot = new ComposableLambdaImpl((int) 1627550965, false, PlanComposables.ProLabel);
}
