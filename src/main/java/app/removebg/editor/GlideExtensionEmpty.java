/*
 * Stateless class with no members besides its shared INSTANCE.
 */
package app.removebg.editor;

public final class GlideExtensionEmpty {
    public static final GlideExtensionEmpty INSTANCE = new GlideExtensionEmpty();
}
