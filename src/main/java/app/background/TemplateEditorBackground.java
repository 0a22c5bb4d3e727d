/*
 * Stateless screen key shared through INSTANCE, returning the same constant tag on every call.
 */
package app.background;

public final class TemplateEditorBackground implements BackgroundScreen, BackgroundKey {
    public static final TemplateEditorBackground INSTANCE = new TemplateEditorBackground();

    @Override
    public final String getBackgroundTag() {
        return "SNAP_BG_TEMPLATE_EDITOR";
    }
}
