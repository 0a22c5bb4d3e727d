package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;

/**
 * Holds a lazily created value built from the context, so nothing is created until first access.
 */
public final class FilterLazyHolder {
    public final Lazy navigationLazy;

    public FilterLazyHolder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.navigationLazy = LazyKt.lazy(new androidx.navigation.compose.q_2(context, 7));
    }
}
