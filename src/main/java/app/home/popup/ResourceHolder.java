package app.home.popup;

/**
 * Holds one resource value.
 */
public final class ResourceHolder {
    public final rh.a_2 resource;

    public ResourceHolder(rh.a_2 resource) {
        this.resource = resource;
    }
}
