/*
 * Holds one shared Spec instance, created when the class is first initialized.
 */
package app.action;

public abstract class ThemeDefaults {
    public static final specs.Spec defaultSpec = new specs.Spec();
}
