/*
 * Defines the single method every background key has: a string tag.
 */
package app.background;

public interface BackgroundKey {
    String getBackgroundTag();
}
