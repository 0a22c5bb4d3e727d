package app.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class WalkthroughComposableSingletons {
    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(1822303825, OnboardingContentLambda.e, false);
    public static final ComposableLambdaImpl lambda2 = new ComposableLambdaImpl(1632083039, OnboardingContentLambda.f, false);
    public static final ComposableLambdaImpl lambda3 = new ComposableLambdaImpl(-678517426, TooltipContentLambda.f, false);
}
