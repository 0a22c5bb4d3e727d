/*
 * Stateless class with no members besides its shared INSTANCE.
 */
package app.removebg.editor;

public final class GlideExtensionNone {
    public static final GlideExtensionNone INSTANCE = new GlideExtensionNone();
}
