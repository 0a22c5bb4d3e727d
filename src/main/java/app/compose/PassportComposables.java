package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached composable lambdas for the passport screens, each with its own fixed key.
 */
public abstract class PassportComposables {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(572958306, false, ComposeContentLambda.IdPhotosTitleContent);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-43909504, false, ComposeContentLambda.BodyTextContent);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(1069704728, false, CreateNewButtonSlot.SPACER_8);
}
