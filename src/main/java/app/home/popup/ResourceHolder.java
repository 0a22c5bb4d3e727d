/*
 * Wraps a single KronosClock reference given at construction.
 */
package app.home.popup;

public final class ResourceHolder {
    public final com.lyft.kronos.KronosClock resource;

    public ResourceHolder(com.lyft.kronos.KronosClock resource) {
        this.resource = resource;
    }
}
