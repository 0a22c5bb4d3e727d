package app.ui.compose;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class DefaultBrushes {

    /**
     * Built once at class load and shared by every user.
     */
    public static final ComposableLambdaImpl defaultBrush = new ComposableLambdaImpl(243912871,
        NextButtonContent.INSTANCE, false);
}
