/*
 * Two distinct static instances of a stateless class, told apart only by identity.
 */
package anime.editor;


public final class PlaceholderTargets {
    public static final PlaceholderTargets first;
    public static final PlaceholderTargets second;

    static {
        first = new PlaceholderTargets();
        second = new PlaceholderTargets();
    }
}
