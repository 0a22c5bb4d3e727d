/*
 * Immutable pairing of a name with a SessionCallback, both set once in the constructor.
 */
package app.ad.bridge;

public final class NamedCallback {

    public final String name;
    public final SessionCallback callback;


    public NamedCallback(String name2, SessionCallback callback2) {
        this.name = name2;
        this.callback = callback2;
    }
}
