package ixvelio.app.remove.screen.removebg.editbackground;

/**
 * A tab of the edit-background picker: a group of colors (ColorGroup) or of photos (PhotoGroup).
 */
public abstract class BackgroundGroup {
    public abstract String getName();
}
