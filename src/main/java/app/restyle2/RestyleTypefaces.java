/*
 * Stateless UiAction singleton; the shared INSTANCE is the whole action.
 */
package app.restyle2;

import app.uistate.UiAction;


public final class RestyleTypefaces implements UiAction {
    public static final RestyleTypefaces INSTANCE = new RestyleTypefaces();
}
