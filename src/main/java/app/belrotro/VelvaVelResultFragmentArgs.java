/*
 * Typed navigation arguments for a result screen, holding one required int under the key "index"
 * in a map; fromBundle is the only shown way to fill that map.
 */
package app.belrotro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class VelvaVelResultFragmentArgs implements NavArgs {
    public final HashMap args = new HashMap();

    @NonNull
    public static VelvaVelResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VelvaVelResultFragmentArgs velvaVelResultFragmentArgs = new VelvaVelResultFragmentArgs();
        // Set before reading so the bundle unparcels its contents with this class's loader.
        bundle.setClassLoader(VelvaVelResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("index")) {
            int index = bundle.getInt("index");
            HashMap hashMap = velvaVelResultFragmentArgs.args;
            hashMap.put("index", Integer.valueOf(index));
            return velvaVelResultFragmentArgs;
        }
        // A bundle without "index" is rejected, since no default value exists for it.
        throw new IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue");
    }

    public int getIndex() {
        // On an instance built with the constructor alone the map is empty, so unboxing null
        // throws NullPointerException; equals, hashCode and toString also call this.
        return ((Integer) this.args.get("index")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && VelvaVelResultFragmentArgs.class == obj.getClass()) {
            VelvaVelResultFragmentArgs velvaVelResultFragmentArgs = (VelvaVelResultFragmentArgs) obj;
            return this.args.containsKey("index") == velvaVelResultFragmentArgs.args.containsKey("index") && getIndex() == velvaVelResultFragmentArgs.getIndex();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: index 5 gives 36.
        return getIndex() + 31;
    }

    @Override
    public String toString() {
        return "VelvaVelResultFragmentArgs{index=" + getIndex() + "}";
    }
}
