/*
 * Holds the arguments passed to the editor fragment, read from a Bundle by fromBundle, which
 * requires an int index and stores it in the map. equals, hashCode and toString all work from that
 * single value.
 */
package app.belrotro;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public final class VelvaVelEditorFragmentArgs implements NavArgs {
    public final HashMap arguments;

    public VelvaVelEditorFragmentArgs() {
        this.arguments = new HashMap();
    }

    @NonNull
    public static VelvaVelEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VelvaVelEditorFragmentArgs result = new VelvaVelEditorFragmentArgs();
        // Sets the bundle's class loader before any lookup so its contents unparcel with this
        // app's classes.
        bundle.setClassLoader(VelvaVelEditorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("index")) {
            int index = bundle.getInt("index");
            result.arguments.put("index", Integer.valueOf(index));
            return result;
        }
        // A bundle lacking index fails immediately here instead of later in getIndex.
        throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }

    public int getIndex() {
        // Needs the key set by fromBundle; an instance from the no-argument constructor holds no
        // index, and unboxing the missing value throws here.
        return ((Integer) this.arguments.get("index")).intValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || VelvaVelEditorFragmentArgs.class != other.getClass()) {
            return false;
        }
        VelvaVelEditorFragmentArgs that = (VelvaVelEditorFragmentArgs) other;
        return this.arguments.containsKey("index") == that.arguments.containsKey("index") && getIndex() == that.getIndex();
    }

    @Override
    public int hashCode() {
        // For index 4 the hash is 35.
        return getIndex() + 31;
    }

    @Override
    public String toString() {
        return "VelvaVelEditorFragmentArgs{index=" + getIndex() + "}";
    }
}
