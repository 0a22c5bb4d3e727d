package app.compose;

/**
 * Holds four shared x0.b_2 instances. Each is built once, when the class loads, from a fixed
 * integer, a content lambda from ComposeContentLambda or CreateNewButtonSlot, and false.
 */
public abstract class ComposableLambdas {

    public static final x0.b_2 lambda1 = new x0.b_2(-1015210572, ComposeContentLambda.ButtonTextContent, false);

    public static final x0.b_2 lambda2 = new x0.b_2(-1107154691, CreateNewButtonSlot.createButton, false);

    public static final x0.b_2 lambda3 = new x0.b_2(-1995606128, CreateNewButtonSlot.spacer16Item, false);

    public static final x0.b_2 lambda4 = new x0.b_2(-1522078023, CreateNewButtonSlot.spacer4Item, false);
}
