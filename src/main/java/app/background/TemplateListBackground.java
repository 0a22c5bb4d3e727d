/*
 * Stateless key typed as both screen and selection, shared through INSTANCE with one constant tag.
 */
package app.background;

public final class TemplateListBackground implements BackgroundSelection, BackgroundKey, BackgroundScreen {
    public static final TemplateListBackground INSTANCE = new TemplateListBackground();

    @Override
    public final String getBackgroundTag() {
        return "SNAP_BG_TEMPLATE_LIST";
    }
}
