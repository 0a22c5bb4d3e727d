package app.home.popup;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds three prebuilt composable slots for popup triggers.
 */
public abstract class PopupTriggers {
    public static final ComposableLambdaImpl firstSlot = new ComposableLambdaImpl((int) -1752922570, false, PlanComposables.CloseIconButton);
    public static final ComposableLambdaImpl secondSlot = new ComposableLambdaImpl((int) -1179604037, false, EditorUiState.triggerContent);
    public static final ComposableLambdaImpl thirdSlot = new ComposableLambdaImpl((int) 2035078461, false, PlanComposables.CloseIconButtonAlt);
}
