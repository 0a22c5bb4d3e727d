/*
 * Navigation arguments for the crop screen: two required string paths, bitmapPath and maskPath,
 * kept in a map keyed by their names. fromBundle checks both keys and fails fast, so any instance
 * it returns holds both paths, each non-null.
 */
package ixvelio.app.remove.screen.removebg.crop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class CropImageFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static CropImageFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CropImageFragmentArgs cropImageFragmentArgs = new CropImageFragmentArgs();
        // Sets the class loader before any read so the bundle can unparcel its contents.
        bundle.setClassLoader(CropImageFragmentArgs.class.getClassLoader());
        // bitmapPath is checked first, so when it is missing or null the error names it even if
        // maskPath is also bad.
        if (bundle.containsKey("bitmapPath")) {
            String bitmapPath = bundle.getString("bitmapPath");
            if (bitmapPath == null) {
                throw new IllegalArgumentException("Argument \"bitmapPath\" is marked as non-null but was passed a null value.");
            }
            cropImageFragmentArgs.arguments.put("bitmapPath", bitmapPath);
            if (bundle.containsKey("maskPath")) {
                String maskPath = bundle.getString("maskPath");
                if (maskPath != null) {
                    cropImageFragmentArgs.arguments.put("maskPath", maskPath);
                    return cropImageFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"maskPath\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"maskPath\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"bitmapPath\" is missing and does not have an android:defaultValue");
    }

    public String getBitmapPath() {
        return (String) this.arguments.get("bitmapPath");
    }

    public String getMaskPath() {
        return (String) this.arguments.get("maskPath");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CropImageFragmentArgs cropImageFragmentArgs = (CropImageFragmentArgs) obj;
        // Two instances match only if each key is present in both or absent in both, and the
        // values are equal, with null equal to null.
        if (this.arguments.containsKey("bitmapPath") != cropImageFragmentArgs.arguments.containsKey("bitmapPath")) {
            return false;
        }
        if (getBitmapPath() == null ? cropImageFragmentArgs.getBitmapPath() != null : !getBitmapPath().equals(cropImageFragmentArgs.getBitmapPath())) {
            return false;
        }
        if (this.arguments.containsKey("maskPath") != cropImageFragmentArgs.arguments.containsKey("maskPath")) {
            return false;
        }
        return getMaskPath() == null ? cropImageFragmentArgs.getMaskPath() == null : getMaskPath().equals(cropImageFragmentArgs.getMaskPath());
    }

    public int hashCode() {
        // Starts from 1 and multiplies by 31 per field. With both paths null the result is (0 +
        // 31) * 31 + 0 = 961.
        return (((getBitmapPath() != null ? getBitmapPath().hashCode() : 0) + 31) * 31) + (getMaskPath() != null ? getMaskPath().hashCode() : 0);
    }

    public String toString() {
        return "CropImageFragmentArgs{bitmapPath=" + getBitmapPath() + ", maskPath=" + getMaskPath() + "}";
    }

}
