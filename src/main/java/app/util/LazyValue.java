package app.util;

import app.compose.ViewIdLookup;

import hk.p_2;

import uk.n_2;

/**
 * Memoizes the initializer result per delegate. UninitializedValue marks "not yet computed", so a
 * null result is cached as well.
 */
public final class LazyValue implements xk.b_2 {

    public final n_2 initializer;
    public Object cachedValue;

    public LazyValue(ViewIdLookup initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue(Object thisRef, bl.u_2 property) {
        // This must only be used on BaseEpoxyHolder properties, or the cast throws.
        BaseEpoxyHolder viewHolder = (BaseEpoxyHolder) thisRef;
        p_2.h(viewHolder, "thisRef");
        p_2.h(property, "property");

        if (p_2.a(cachedValue, UninitializedValue.INSTANCE)) {
            cachedValue = initializer.invoke(viewHolder, property);
        }
        return cachedValue;
    }
}
