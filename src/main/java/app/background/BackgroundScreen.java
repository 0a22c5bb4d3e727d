/*
 * Marker subtype of BackgroundKey that adds no methods of its own.
 */
package app.background;

public interface BackgroundScreen extends BackgroundKey {
}
