package app.compose;

/**
 * Cached composable lambdas for the passport screens, each with its own fixed key.
 */
public abstract class PassportComposables {
    public static final x0.b_2 lambda1 = new x0.b_2(572958306, ComposeContentLambda.IdPhotosTitleContent, false);
    public static final x0.b_2 lambda2 = new x0.b_2(-43909504, ComposeContentLambda.BodyTextContent, false);
    public static final x0.b_2 lambda3 = new x0.b_2(1069704728, CreateNewButtonSlot.spacer8Item, false);
}
