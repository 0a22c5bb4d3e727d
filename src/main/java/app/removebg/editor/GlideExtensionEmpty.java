package app.removebg.editor;

/**
 * Single shared Glide extension instance.
 */
public final class GlideExtensionEmpty extends com.bumptech.glide.e_2 {
    public static final GlideExtensionEmpty INSTANCE = new GlideExtensionEmpty();
}
