/*
 * Exposes a default height, copied from HeightTokens.height once when the class is initialized.
 */
package app.action;

public abstract class ThemeConstants
{
    public static final float defaultHeight = tokens.HeightTokens.height;
}
