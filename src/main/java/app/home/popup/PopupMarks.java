package app.home.popup;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds the default mark composable slot.
 */
public abstract class PopupMarks {
    public static final ComposableLambdaImpl defaultMark = new ComposableLambdaImpl((int) -1413615751, false, EditorUiState.markContent);
}
