/*
 * Navigation directions for the to_crop action, carrying the bitmap path and the mask path as
 * string arguments. The constructor writes both keys into the arguments map, getArguments copies
 * each present key into a new Bundle on every call, and the getters read the map back. Equality
 * and hashing depend only on the two paths and on which keys are present.
 */
package app.removebg.editor;

import android.os.Bundle;

import java.util.HashMap;

import ixvelio.app.remove.R;
import androidx.navigation.NavDirections;

public final class ToCropDirections implements NavDirections {
    /**
     * Raw HashMap keyed by argument name. Values are cast to String when read, and a null value
     * still counts as a present key.
     */
    public final HashMap arguments = new HashMap();

    public ToCropDirections(String bitmapPath, String maskPath) {
        this.arguments.put("bitmapPath", bitmapPath);
        this.arguments.put("maskPath", maskPath);
    }

    @Override
    public final int getActionId() {
        return R.id.to_crop;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor stores both keys even for null paths, so a null path still reaches the
        // Bundle, written as a null string.
        if (this.arguments.containsKey("bitmapPath")) {
            bundle.putString("bitmapPath", (String) this.arguments.get("bitmapPath"));
        }
        if (this.arguments.containsKey("maskPath")) {
            bundle.putString("maskPath", (String) this.arguments.get("maskPath"));
        }
        return bundle;
    }

    public final String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public final String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToCropDirections toCropDirections = (ToCropDirections) obj;
        // Key presence is compared before the values because a missing key and a key mapped to
        // null both read back as null.
        if (this.arguments.containsKey("bitmapPath") != toCropDirections.arguments.containsKey("bitmapPath")) {
            return false;
        } else if (getBitmapPath() != null ? !getBitmapPath().equals(toCropDirections.getBitmapPath()) : toCropDirections.getBitmapPath() != null) {
            return false;
        } else if (this.arguments.containsKey("maskPath") != toCropDirections.arguments.containsKey("maskPath")) {
            return false;
        } else {
            if (getMaskPath() != null ? !getMaskPath().equals(toCropDirections.getMaskPath()) : toCropDirections.getMaskPath() != null) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Example: with both paths null the result is ((0 + 31) * 31 + 0) * 31 = 29791, plus the
        // fixed constant at the end. A non-null path adds its String hash at its position first.
        return (((((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31) + (getMaskPath() != null ? getMaskPath().hashCode() : 0)) * 31) + 2131363074;
    }

    @Override
    public final String toString() {
        return "ToCrop(actionId=2131363074){bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }
}
