package app.belrotro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda lambdaPrimary;
    public static final ComposableLambda lambdaSecondary;

    static {
        // Each singleton wraps a lambda instance under a fixed key; changing a key changes the
        // identity the lambda is tracked under.
        CloseIconLambda closeIconLambda = CloseIconLambda.INSTANCE;
        lambdaPrimary = ComposableLambdaKt.composableLambdaInstance(272677535, false, closeIconLambda);

        TryNowButtonLambda tryNowButtonLambda = TryNowButtonLambda.INSTANCE;
        lambdaSecondary = ComposableLambdaKt.composableLambdaInstance(-214500866, false, tryNowButtonLambda);
    }
}
