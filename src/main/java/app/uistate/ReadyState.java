/*
 * Stateless UiAction singleton, shared through INSTANCE, with no fields.
 */
package app.uistate;

public final class ReadyState implements UiAction {
    public static final ReadyState INSTANCE = new ReadyState();
}
