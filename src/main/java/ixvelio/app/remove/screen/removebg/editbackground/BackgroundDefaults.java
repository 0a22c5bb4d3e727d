/*
 * Holds one shared instance; the class declares no other members.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

public final class BackgroundDefaults {
    public static final BackgroundDefaults instance = new BackgroundDefaults();
}
