package anime.editor;

import com.bumptech.glide.e_2;

/**
 * Two shared instances with no state of their own.
 */
public final class PlaceholderTargets extends e_2 {
    public static final PlaceholderTargets first;
    public static final PlaceholderTargets second;

    static {
        first = new PlaceholderTargets();
        second = new PlaceholderTargets();
    }
}
