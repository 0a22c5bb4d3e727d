/*
 * Stateless key typed as both screen and selection; INSTANCE hands out its single constant tag.
 */
package app.background;

public final class TemplateSelectBackground implements BackgroundSelection, BackgroundScreen, BackgroundKey {
    public static final TemplateSelectBackground INSTANCE = new TemplateSelectBackground();

    @Override
    public final String getBackgroundTag() {
        return "SNAP_BG_TEMPLATE_SELECT";
    }
}
