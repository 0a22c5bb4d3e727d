package app.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Cached composable lambdas for the create button and spacers, keyed by fixed integers.
 */
public abstract class ComposableLambdas {

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-1015210572, false, ComposeContentLambda.ButtonTextContent);

    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(-1107154691, false, CreateNewButtonSlot.CREATE_BUTTON);

    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-1995606128, false, CreateNewButtonSlot.SPACER_16);

    public static final ComposableLambdaImpl lambda4 = new ComposableLambdaImpl(-1522078023, false, CreateNewButtonSlot.SPACER_4);
}
