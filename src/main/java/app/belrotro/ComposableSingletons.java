/*
 * Creates two ComposableLambda objects once, when the class is loaded, wrapping the
 * CloseIconLambda and TryNowButtonLambda singletons so every use reads the same shared instances
 * from these static fields.
 */
package app.belrotro;

import composeruntime.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaPrimary;
    public static final ComposableLambda lambdaSecondary;

    static {
        CloseIconLambda closeIconLambda = CloseIconLambda.INSTANCE;
        lambdaPrimary = new ComposableLambda(272677535, closeIconLambda, false);

        TryNowButtonLambda tryNowButtonLambda = TryNowButtonLambda.INSTANCE;
        lambdaSecondary = new ComposableLambda(-214500866, tryNowButtonLambda, false);
    }
}
