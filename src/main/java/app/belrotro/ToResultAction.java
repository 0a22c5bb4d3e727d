/*
 * Navigation directions for the to_result action, passing a single int named index to the result
 * destination through getArguments. Since the constructor fills the map, the Bundle always
 * contains index and two instances are equal exactly when their indexes match.
 */
package app.belrotro;

import android.os.Bundle;

import java.util.HashMap;

import androidx.navigation.NavDirections;
import ixvelio.app.remove.R;

public final class ToResultAction implements NavDirections {
    public final HashMap arguments;

    public ToResultAction(int index) {
        this.arguments = new HashMap();
        this.arguments.put("index", Integer.valueOf(index));
    }

    @Override
    public int getActionId() {
        return R.id.to_result;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("index")) {
            result.putInt("index", ((Integer) this.arguments.get("index")).intValue());
        }
        return result;
    }

    public int getIndex() {
        return ((Integer) this.arguments.get("index")).intValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || ToResultAction.class != other.getClass()) {
            return false;
        }
        ToResultAction that = (ToResultAction) other;
        // Both key checks are true for constructed instances, so this compares indexes only.
        return this.arguments.containsKey("index") == that.arguments.containsKey("index") && getIndex() == that.getIndex();
    }

    @Override
    public int hashCode() {
        // For index 0 this is 31 * 31 + 2131363077 = 2131364038, using the same literal that
        // toString prints as actionId.
        return (getIndex() + 31) * 31 + 2131363077;
    }

    @Override
    public String toString() {
        return "ToResult(actionId=2131363077){index=" + getIndex() + "}";
    }
}
