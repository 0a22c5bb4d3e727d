/*
 * Epoxy holder base that keeps the bound item view. lazyWithId wraps a ViewIdLookup for the given
 * id in a LazyValue, which is computed on first read.
 */
package app.util;

import android.view.View;

import app.compose.ViewIdLookup;

import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseEpoxyHolder extends EpoxyHolder {

    public View view;

    public static LazyValue lazyWithId(int id) {
        return new LazyValue(new ViewIdLookup(id, 1));
    }

    @Override
    public void bindView(View itemView) {
        Intrinsics.checkNotNullParameter(itemView, "itemView");
        view = itemView;
    }
}
