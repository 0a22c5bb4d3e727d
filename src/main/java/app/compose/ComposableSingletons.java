package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached composable lambdas; the first argument is a fixed key that must stay unique per lambda.
 */
public abstract class ComposableSingletons {

    public static final ComposableLambdaImpl lambda1 =
            new ComposableLambdaImpl(-916559852, false, ComposeContentLambda.CloseIconContent);

    public static final ComposableLambdaImpl lambda2 =
            new ComposableLambdaImpl(-1368404054, false, CreateNewButtonSlot.SPACER_48);

    public static final ComposableLambdaImpl lambda3 =
            new ComposableLambdaImpl(-1768848710, false, ComposeContentLambda.SearchHintContent);

    public static final ComposableLambdaImpl lambda4 =
            new ComposableLambdaImpl(-1901172455, false, ComposeContentLambda.SearchIconContent);
}
