package app.home.popup;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds two prebuilt composable slots for popup sizes.
 */
public abstract class PopupSizes {
    public static final ComposableLambdaImpl firstSlot = new ComposableLambdaImpl((int) 164313110, false, PlanComposables.DefaultCloseButton);
    public static final ComposableLambdaImpl secondSlot = new ComposableLambdaImpl((int) 2051892821, false, EditorUiState.sizeContent);
}
