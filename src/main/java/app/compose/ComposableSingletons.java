package app.compose;

/**
 * Holds four shared x0.b_2 instances. Each is created once at class load from a fixed integer, a
 * content lambda from ComposeContentLambda or CreateNewButtonSlot, and false.
 */
public abstract class ComposableSingletons {

    public static final x0.b_2 lambda1 =
            new x0.b_2(-916559852, ComposeContentLambda.CloseIconContent, false);

    public static final x0.b_2 lambda2 =
            new x0.b_2(-1368404054, CreateNewButtonSlot.spacer48Item, false);

    public static final x0.b_2 lambda3 =
            new x0.b_2(-1768848710, ComposeContentLambda.SearchHintContent, false);

    public static final x0.b_2 lambda4 =
            new x0.b_2(-1901172455, ComposeContentLambda.SearchIconContent, false);
}
