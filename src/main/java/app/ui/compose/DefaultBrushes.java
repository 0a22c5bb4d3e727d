/*
 * Holds one shared x0.b_2 built with NextButtonContent.INSTANCE.
 */
package app.ui.compose;

public abstract class DefaultBrushes {

    public static final x0.b_2 defaultBrush = new x0.b_2(243912871,
        NextButtonContent.INSTANCE, false);
}
