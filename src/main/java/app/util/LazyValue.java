/*
 * Property delegate that computes its value once from initializer, on the first getValue call, and
 * returns the cached object after that. UninitializedValue.INSTANCE marks the state before the
 * first computation, so a null result is cached like any other.
 */
package app.util;

import app.compose.ViewIdLookup;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class LazyValue implements ReadOnlyProperty {

    public final Function2 initializer;
    public Object cachedValue;

    public LazyValue(ViewIdLookup initializer) {
        this.initializer = initializer;
        this.cachedValue = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        // thisRef must be a BaseEpoxyHolder. Any other owner throws ClassCastException here,
        // before the null check runs.
        BaseEpoxyHolder viewHolder = (BaseEpoxyHolder) thisRef;
        Intrinsics.checkNotNullParameter(viewHolder, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");

        if (Intrinsics.areEqual(cachedValue, UninitializedValue.INSTANCE)) {
            cachedValue = initializer.invoke(viewHolder, property);
        }
        return cachedValue;
    }
}
