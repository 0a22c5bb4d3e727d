/*
 * Holds one ComposableBlock, built at class load, wrapping TooltipContentLambda's text button
 * content.
 */
package app.onboarding;

import compose.ComposableBlock;

public abstract class WalkthroughComposables {
    public static final ComposableBlock lambda1 = new ComposableBlock(294775031, TooltipContentLambda.Companion.getTextButtonContentInstance(), false);
}
