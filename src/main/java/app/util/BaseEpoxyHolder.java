package app.util;

import android.view.View;

import app.compose.ViewIdLookup;

import com.airbnb.epoxy.d0_2;

/**
 * Keeps the bound item view so lazyWithId delegates can look up child views.
 */
public abstract class BaseEpoxyHolder extends d0_2 {

    public View view;

    public static LazyValue lazyWithId(int id) {
        return new LazyValue(new ViewIdLookup(id, 1));
    }

    @Override
    public void a(View itemView) {
        hk.p_2.h(itemView, "itemView");
        view = itemView;
    }
}
