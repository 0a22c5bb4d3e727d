package app.util;

import android.content.Context;

/**
 * Holds a context reference.
 */
public final class ContextHolder {
    /**
     * The underlying context object.
     */
    public final Context context;

    /**
     * Creates an instance.
     *
     * @param context the context
     */
    public ContextHolder(Context context) {
        this.context = context;
    }
}
