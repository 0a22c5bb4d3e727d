package app.removebg.editor;

/**
 * Single shared Glide extension instance.
 */
public final class GlideExtensionNone extends com.bumptech.glide.e_2 {
    public static final GlideExtensionNone INSTANCE = new GlideExtensionNone();
}
