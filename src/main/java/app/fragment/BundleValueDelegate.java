/*
 * Stores a Fragment property, untyped, in the fragment's arguments Bundle. The entry name is key
 * when set and the property's name otherwise, and it is worked out identically on read and write.
 * Reads return defaultValue when the arguments are absent or the entry is missing or null. Writes
 * attach a new Bundle if needed and store non-null values through FlowUtils.putBundleValue. A null
 * write removes the entry.
 */
package app.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import bl.KProperty;

import hk.Intrinsics;
import hk.Unit;

import zip.extra.FlowUtils;

import xk.ReadWriteProperty;

public final class BundleValueDelegate implements ReadWriteProperty {
    public final String key;
    public final Object defaultValue;

    public BundleValueDelegate(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object getValue(Object thisRef, KProperty property) {
        String name;
        Object argument;
        Object found;
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        String customKey = this.key;
        if (customKey != null) {
            name = customKey;
        } else {
            name = property.getName();
        }
        // A fragment without arguments yields defaultValue rather than a null lookup.
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            argument = arguments.get(name);
        } else {
            argument = null;
        }
        if (argument != null) {
            found = argument;
        } else {
            found = null;
        }
        if (found == null) {
            return this.defaultValue;
        }
        return found;
    }

    @Override
    public final void setValue(Object thisRef, KProperty property, Object value) {
        Bundle bundle;
        String name;
        Unit unit;
        Fragment fragment = (Fragment) thisRef;
        Intrinsics.checkNotNullParameter(fragment, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        Bundle arguments = fragment.getArguments();
        // The new Bundle is attached before anything is stored, so the value lands in the Bundle
        // the fragment actually holds.
        if (arguments == null) {
            bundle = new Bundle();
            fragment.setArguments(bundle);
        } else {
            bundle = arguments;
        }
        String customKey = this.key;
        if (customKey != null) {
            name = customKey;
        } else {
            name = property.getName();
        }
        if (value != null) {
            FlowUtils.putBundleValue(bundle, name, value);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Removing the entry on null means the next read returns defaultValue, not a stale earlier
        // value.
        if (unit == null) {
            bundle.remove(name);
        }
    }
}
