/*
 * Stateless screen key: the shared INSTANCE returns one constant tag on every call.
 */
package app.background;

public final class RemoveBackground implements BackgroundScreen, BackgroundKey {
    public static final RemoveBackground INSTANCE = new RemoveBackground();

    @Override
    public final String getBackgroundTag() {
        return "SNAP_BG_REMOVE_BACKGROUND";
    }
}
