/*
 * Builds two fixed ContentLambda instances once in the static initializer: the on one wraps
 * labelLambda and the off one wraps backIconLambda.
 */
package app.velvavel;

import composables.ContentLambda;

public abstract class VelvaVelComposables {
    public static final ContentLambda toggleOffContent;
    public static final ContentLambda toggleOnContent;

    static {
        TopBarLambda topBarLambda = TopBarLambda.labelLambda;
        toggleOnContent = new ContentLambda(-1456378246, topBarLambda, false);
        toggleOffContent = new ContentLambda(-129274151, TopBarLambda.backIconLambda, false);
    }
}
