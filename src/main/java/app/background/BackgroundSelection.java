/*
 * Marker subtype of BackgroundKey with no methods of its own.
 */
package app.background;

public interface BackgroundSelection extends BackgroundKey {
}
