/*
 * A DefaultErrorState that passes its Integer icon and int straight to the superclass.
 */
package app.norvitra;

import app.uistate.DefaultErrorState;

public final class SavedIntValue extends DefaultErrorState {
    public SavedIntValue(Integer icon, int i) {
        super(icon, i);
    }
}
