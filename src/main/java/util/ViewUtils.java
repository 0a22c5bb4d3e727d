package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups for the hand-written bindings: findChildView(id, root) is ViewBindings'
 * findChildViewById with the id first; it answers null when root holds no view with that id.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static View findChildView(int id, View rootView) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
