/*
 * Navigation directions for the to_edit_background action, carrying one string argument,
 * editFilePath. The constructor stores the key even when the path is null, getArguments copies it
 * into a new Bundle on every call, and equality and hashing depend only on that path and whether
 * its key is present.
 */
package app.removebg.editor;

import android.os.Bundle;

import java.util.HashMap;

import ixvelio.app.remove.R;
import androidx.navigation.NavDirections;

public final class ToEditBackgroundDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ToEditBackgroundDirections(String editFilePath) {
        this.arguments.put("editFilePath", editFilePath);
    }

    @Override
    public final int getActionId() {
        return R.id.to_edit_background;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("editFilePath")) {
            bundle.putString("editFilePath", (String) this.arguments.get("editFilePath"));
        }
        return bundle;
    }

    public final String getEditFilePath() {
        return (String) this.arguments.get("editFilePath");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ToEditBackgroundDirections toEditBackgroundDirections = (ToEditBackgroundDirections) obj;
        // Presence is checked separately because a missing key and a null value both read back as
        // null from getEditFilePath.
        if (this.arguments.containsKey("editFilePath") != toEditBackgroundDirections.arguments.containsKey("editFilePath")) {
            return false;
        }
        if (getEditFilePath() != null ? !getEditFilePath().equals(toEditBackgroundDirections.getEditFilePath()) : toEditBackgroundDirections.getEditFilePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a null path gives (0 + 31) * 31 = 961 plus the fixed constant. A non-null path
        // adds its String hash inside the parentheses before the multiplication.
        return (((getEditFilePath() != null ? getEditFilePath().hashCode() : 0) + 31) * 31) + 2131363075;
    }

    @Override
    public final String toString() {
        return "ToEditBackground(actionId=2131363075){editFilePath=" + getEditFilePath() + "}";
    }
}
