package app.billing;

import hk.Intrinsics;

/**
 * Image decoder factory that ignores its inputs and always yields the black placeholder.
 */
public final class PlaceholderFactory implements v7.h_2 {
    @Override
    public final v7.i_2 a(y7.n_2 data, e8.n_2 options, t7.j_2 imageLoader) {
        Intrinsics.checkNotNullParameter(data, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(options, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(imageLoader, "<anonymous parameter 2>");
        return BlackPlaceholder.blackPlaceholder;
    }
}
