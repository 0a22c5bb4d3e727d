/*
 * Navigation arguments for the edit-background screen: fromBundle reads the one required string,
 * editFilePath, into a map, and the getter, equality, hash and text form all read it back from
 * that map.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.os.Bundle;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public final class EditBackgroundFragmentArgs implements NavArgs {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  @NonNull
  public static EditBackgroundFragmentArgs fromBundle(@NonNull Bundle bundle) {
    EditBackgroundFragmentArgs __result = new EditBackgroundFragmentArgs();
    // The class loader is set before any read so the bundle can unparcel its values.
    bundle.setClassLoader(EditBackgroundFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("editFilePath")) {
      String editFilePath;
      editFilePath = bundle.getString("editFilePath");
      // A key present with a null value is rejected just like a missing key; both cases throw
      // IllegalArgumentException.
      if (editFilePath == null) {
        throw new IllegalArgumentException("Argument \"editFilePath\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("editFilePath", editFilePath);
    } else {
      throw new IllegalArgumentException("Required argument \"editFilePath\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public final String getEditFilePath() {
    // Returns null when the instance came from the default constructor, since only fromBundle
    // fills the map.
    return (String) arguments.get("editFilePath");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditBackgroundFragmentArgs that = (EditBackgroundFragmentArgs) object;
    // Key presence is compared before the value, so an empty map and one holding the key are
    // unequal.
    if (arguments.containsKey("editFilePath") != that.arguments.containsKey("editFilePath")) {
      return false;
    }
    if (getEditFilePath() != null ? !getEditFilePath().equals(that.getEditFilePath()) : that.getEditFilePath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For editFilePath "a" the hash is 31 × 1 + 97 = 128; a null path gives 31.
    result = 31 * result + (getEditFilePath() != null ? getEditFilePath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditBackgroundFragmentArgs{"
        + "editFilePath=" + getEditFilePath()
        + "}";
  }
}
