package app.uistate;

/**
 * An action a screen is asked to take or retry (ReadyState, the action carried by ErrorState).
 */
public interface UiAction {
}
