/*
 * Holds three ComposableBlock instances built once at class load, each wrapping a content lambda
 * from the OnboardingContentLambda or TooltipContentLambda companion and shared by every reader of
 * these fields.
 */
package app.onboarding;

import compose.ComposableBlock;

public abstract class WalkthroughComposableSingletons {
    public static final ComposableBlock lambda1 = new ComposableBlock(1822303825, OnboardingContentLambda.Companion.getBackButtonContent(), false);
    public static final ComposableBlock lambda2 = new ComposableBlock(1632083039, OnboardingContentLambda.Companion.getSliderLabelContent(), false);
    public static final ComposableBlock lambda3 = new ComposableBlock(-678517426, TooltipContentLambda.Companion.getTooltipContentInstance(), false);
}
