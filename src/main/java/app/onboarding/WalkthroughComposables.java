package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WalkthroughComposables {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(294775031, TooltipContentLambda.e, false);
}
